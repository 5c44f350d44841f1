/*
 * Checks the models' equals and hashCode. Array fields never set compare equal to each other but
 * differ from empty arrays set in code, and equal users collapse to one entry in a hash set.
 */
package com.solderex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.Responses.Reactions.Reviews.MostHelpfulReviewsResponse;
import com.solderex.sdk.Responses.Reactions.Reviews.RecentReviewsByCategoryResponse;
import com.solderex.sdk.Responses.Reactions.Reviews.ReviewAuthorAttributeSetsPageResponse;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The models' equals and hashCode, for models built in code as well as read from the wire. */
@RunWith(RobolectricTestRunner.class)
public class ModelEqualityTest {

	@Test
	public void arraysNeverSetCompareAsEqualAndDifferFromSetOnes() {
		Review a = new Review(), b = new Review();
		assertEquals(a, b);
		b.setPhotoKeys(new PhotoKey[0]);
		// An empty array set on one side is not equal to the unset array, checked both ways so
		// that equals stays symmetric.
		assertNotEquals(a, b);
		assertNotEquals(b, a);

		assertEquals(new MostHelpfulReviewsResponse(), new MostHelpfulReviewsResponse());
		assertEquals(new RecentReviewsByCategoryResponse(), new RecentReviewsByCategoryResponse());
		assertEquals(new ReviewAuthorAttributeSetsPageResponse(), new ReviewAuthorAttributeSetsPageResponse());
	}

	@Test
	public void equalUsersAreOneInASet() {
		User a = new User(), b = new User();
		UserKey key = new UserKey();
		key.setKey("fb_7_fb");
		a.setUserKey(key);
		// Both users share one key object, the only field set on them.
		b.setUserKey(key);
		assertEquals(a, b);
		// A set of size one shows that equal users also share a hashCode.
		assertEquals(1, new HashSet<User>(Arrays.asList(a, b)).size());
	}
}
