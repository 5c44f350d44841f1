/*
 * Names three blog kinds, Personal, Group and Public, as plain constants with no fields.
 */
package com.solderex.sdk.Models.Blogs;

public enum BlogType {

	Personal,
	Group,
	Public
}
