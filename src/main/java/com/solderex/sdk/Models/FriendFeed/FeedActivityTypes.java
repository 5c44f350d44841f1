/*
 * Converts between sets of feed activity types and the int masks and strings used for them in
 * JSON. Each constant holds a flag value: None is zero, AllCommunity, All and
 * AllWithAdministrative equal unions of lower bits, and every other constant is one bit.
 * toFlagsValue sums the values of a set's members, and fromFlagsValue turns an int back into a
 * set, first by exact match on one constant and otherwise bit by bit. enumSetToJson writes a lone
 * member by its name and any other set as the decimal sum. enumSetFromJson reads either form back,
 * handing numbers to fromFlagsValue.
 */
package com.solderex.sdk.Models.FriendFeed;

import java.util.EnumSet;

/**
 * <p>Flags that operate on activity types in the FriendFeed.</p>
 */
public enum FeedActivityTypes {
	/**
	 * Zero, so toFlagsValue adds nothing for it, and fromFlagsValue yields None only when the
	 * whole input is exactly 0.
	 */
	None(0x0),
	/**
	 *  <p>Comment feed item.</p>
	 */
	Comment(0x1),
	/**
	 *  <p>Review feed item.</p>
	 */
	Review(0x2),
	/**
	 *  <p>Blog post feed item.</p>
	 */
	BlogPost(0x4),
	/**
	 *  <p>Forum post feed item.</p>
	 */
	ForumPost(0x8),
	/**
	 *  <p>Photo feed item.</p>
	 */
	Photo(0x10),
	/**
	 *  <p>Video feed item.</p>
	 */
	Video(0x20),
	/**
	 *  <p>Discussions feed item.</p>
	 */
	Discussions(0x40),
	/**
	 *  <p>Bitwise OR of all community feed activity types.</p>
	 */
	AllCommunity(0x7F),
	/**
	 *  <p>Custom item feed item.</p>
	 */
	CustomItem(0x80),
	/**
	 *  <p>Wall post feed item.</p>
	 */
	WallPost(0x100),
	/**
	 *  <p>Badge feed item.</p>
	 */
	Badge(0x200),
	/**
	 *  <p>Community group membership feed item.</p>
	 */
	CommunityGroupMembership(0x400),
	/**
	 *  <p>Custom activity feed item.</p>
	 */
	CustomActivity(0x800),
	/**
	 *  <p>Event feed item.</p>
	 */
	Event(0x1000),
	/**
	 *  <p>Status feed item.</p>
	 */
	UserStatus(0x2000),
	/**
	 *  <p>New message feed item.</p>
	 */
	Message(0x4000),
	/**
	 *  <p>Forum feed item.</p>
	 */
	Forum(0x8000),
	/**
	 *  <p>Poll feed item.</p>
	 */
	Poll(0x10000),
	/**
	 *  <p>Item indicating that a user Reacted to a activity.</p>
	 */
	UserReaction(0x20000),
	/**
	 *  <p>Bitwise OR of all feed activity types.</p>
	 */
	All(0x3FFFF),
	/**
	 *  <p>Administrative activity type.</p>
	 */
	Administrative(0x40000),
	/**
	 *  <p>OR of All | Administrative.</p>
	 */
	AllWithAdministrative(0x7FFFF);
	
	/**
	 * Fixed per constant. AllCommunity 0x7F is Comment through Discussions (0x1 up to 0x40). All
	 * 0x3FFFF covers every bit from Comment to UserReaction, CustomItem included.
	 * AllWithAdministrative 0x7FFFF adds Administrative 0x40000 to that.
	 */
	private final int flagValue;
	
	private FeedActivityTypes(int flagValue) {
		this.flagValue = flagValue;
	}
	/**
	 * Private, so outside code can get one constant's mask only through toFlagsValue of a
	 * one-element set.
	 */
	private int flagValue() {
		return flagValue;
	}

	/**
	 * The set must be non-null, since contains is called on it directly. Each present member's
	 * value is added with plus, which equals a bitwise OR as long as the members share no bits.
	 * For example, {Comment, Photo} gives 0x1 + 0x10 = 0x11, and an empty set gives 0.
	 */
	public static int toFlagsValue(EnumSet<FeedActivityTypes> reactionTypes) {
		// Starting at zero is what makes an empty set, or a set holding only None, produce 0.
		int flags=0;
		// Adds zero, so this check never changes the sum.
		if (reactionTypes.contains(FeedActivityTypes.None)) {
			flags = flags + FeedActivityTypes.None.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Comment)) {
			flags = flags + FeedActivityTypes.Comment.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Review)) {
			flags = flags + FeedActivityTypes.Review.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.BlogPost)) {
			flags = flags + FeedActivityTypes.BlogPost.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.ForumPost)) {
			flags = flags + FeedActivityTypes.ForumPost.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Photo)) {
			flags = flags + FeedActivityTypes.Photo.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Video)) {
			flags = flags + FeedActivityTypes.Video.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Discussions)) {
			flags = flags + FeedActivityTypes.Discussions.flagValue();
		}
		// The union constant contributes its whole 0x7F at once, not bit by bit.
		if (reactionTypes.contains(FeedActivityTypes.AllCommunity)) {
			flags = flags + FeedActivityTypes.AllCommunity.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.CustomItem)) {
			flags = flags + FeedActivityTypes.CustomItem.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.WallPost)) {
			flags = flags + FeedActivityTypes.WallPost.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Badge)) {
			flags = flags + FeedActivityTypes.Badge.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.CommunityGroupMembership)) {
			flags = flags + FeedActivityTypes.CommunityGroupMembership.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.CustomActivity)) {
			flags = flags + FeedActivityTypes.CustomActivity.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Event)) {
			flags = flags + FeedActivityTypes.Event.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.UserStatus)) {
			flags = flags + FeedActivityTypes.UserStatus.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Message)) {
			flags = flags + FeedActivityTypes.Message.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Forum)) {
			flags = flags + FeedActivityTypes.Forum.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Poll)) {
			flags = flags + FeedActivityTypes.Poll.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.UserReaction)) {
			flags = flags + FeedActivityTypes.UserReaction.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.All)) {
			flags = flags + FeedActivityTypes.All.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.Administrative)) {
			flags = flags + FeedActivityTypes.Administrative.flagValue();
		}
		if (reactionTypes.contains(FeedActivityTypes.AllWithAdministrative)) {
			flags = flags + FeedActivityTypes.AllWithAdministrative.flagValue();
		}
		// Members are visited in declaration order, but the sum does not depend on that order.
		return flags;
	}
	
	/**
	 * Exact matches win over bit matching. 0 gives {None}, 0x7F gives {AllCommunity} alone, and
	 * 0x3FFFF gives {All} alone, so a mask equal to a union constant comes back as that one
	 * constant rather than its parts. Every other value goes to the bit-by-bit branch, where 0x3
	 * yields {Comment, Review}. Each call returns a new, mutable EnumSet.
	 */
	public static EnumSet<FeedActivityTypes> fromFlagsValue(int flags) {
		// Bits that belong to no constant are ignored without error. For example, 0x80000 matches
		// nothing and returns this set still empty.
		EnumSet<FeedActivityTypes> reactionTypes = EnumSet.noneOf(FeedActivityTypes.class);
		// Because None is zero, this is the only place None can be added, since the later branch
		// guards it with a nonzero test.
		if (flags == FeedActivityTypes.None.flagValue()) {
			reactionTypes.add(FeedActivityTypes.None);
		} else if (flags == FeedActivityTypes.Comment.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Comment);
		} else if (flags == FeedActivityTypes.Review.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Review);
		} else if (flags == FeedActivityTypes.BlogPost.flagValue()) {
			reactionTypes.add(FeedActivityTypes.BlogPost);
		} else if (flags == FeedActivityTypes.ForumPost.flagValue()) {
			reactionTypes.add(FeedActivityTypes.ForumPost);
		} else if (flags == FeedActivityTypes.Photo.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Photo);
		} else if (flags == FeedActivityTypes.Video.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Video);
		} else if (flags == FeedActivityTypes.Discussions.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Discussions);
		} else if (flags == FeedActivityTypes.AllCommunity.flagValue()) {
			reactionTypes.add(FeedActivityTypes.AllCommunity);
		} else if (flags == FeedActivityTypes.CustomItem.flagValue()) {
			reactionTypes.add(FeedActivityTypes.CustomItem);
		} else if (flags == FeedActivityTypes.WallPost.flagValue()) {
			reactionTypes.add(FeedActivityTypes.WallPost);
		} else if (flags == FeedActivityTypes.Badge.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Badge);
		} else if (flags == FeedActivityTypes.CommunityGroupMembership.flagValue()) {
			reactionTypes.add(FeedActivityTypes.CommunityGroupMembership);
		} else if (flags == FeedActivityTypes.CustomActivity.flagValue()) {
			reactionTypes.add(FeedActivityTypes.CustomActivity);
		} else if (flags == FeedActivityTypes.Event.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Event);
		} else if (flags == FeedActivityTypes.UserStatus.flagValue()) {
			reactionTypes.add(FeedActivityTypes.UserStatus);
		} else if (flags == FeedActivityTypes.Message.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Message);
		} else if (flags == FeedActivityTypes.Forum.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Forum);
		} else if (flags == FeedActivityTypes.Poll.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Poll);
		} else if (flags == FeedActivityTypes.UserReaction.flagValue()) {
			reactionTypes.add(FeedActivityTypes.UserReaction);
		} else if (flags == FeedActivityTypes.All.flagValue()) {
			reactionTypes.add(FeedActivityTypes.All);
		} else if (flags == FeedActivityTypes.Administrative.flagValue()) {
			reactionTypes.add(FeedActivityTypes.Administrative);
		} else if (flags == FeedActivityTypes.AllWithAdministrative.flagValue()) {
			reactionTypes.add(FeedActivityTypes.AllWithAdministrative);
		} else {
			// Each nonzero value whose bits are all present in flags is added, and masks are included.
			// 0x11 picks out Comment and Photo, while 0x17F brings in AllCommunity alongside
			// Comment through Discussions and WallPost. A negative number such as -1 has every bit
			// set, so it matches every nonzero value.
			if (FeedActivityTypes.None.flagValue() != 0 && (FeedActivityTypes.None.flagValue() & flags) == FeedActivityTypes.None.flagValue()) {
				reactionTypes.add(FeedActivityTypes.None);
			}
			if ((FeedActivityTypes.Comment.flagValue() & flags) == FeedActivityTypes.Comment.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Comment);
			}
			if ((FeedActivityTypes.Review.flagValue() & flags) == FeedActivityTypes.Review.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Review);
			}
			if ((FeedActivityTypes.BlogPost.flagValue() & flags) == FeedActivityTypes.BlogPost.flagValue()) {
				reactionTypes.add(FeedActivityTypes.BlogPost);
			}
			if ((FeedActivityTypes.ForumPost.flagValue() & flags) == FeedActivityTypes.ForumPost.flagValue()) {
				reactionTypes.add(FeedActivityTypes.ForumPost);
			}
			if ((FeedActivityTypes.Photo.flagValue() & flags) == FeedActivityTypes.Photo.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Photo);
			}
			if ((FeedActivityTypes.Video.flagValue() & flags) == FeedActivityTypes.Video.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Video);
			}
			if ((FeedActivityTypes.Discussions.flagValue() & flags) == FeedActivityTypes.Discussions.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Discussions);
			}
			if ((FeedActivityTypes.AllCommunity.flagValue() & flags) == FeedActivityTypes.AllCommunity.flagValue()) {
				reactionTypes.add(FeedActivityTypes.AllCommunity);
			}
			if ((FeedActivityTypes.CustomItem.flagValue() & flags) == FeedActivityTypes.CustomItem.flagValue()) {
				reactionTypes.add(FeedActivityTypes.CustomItem);
			}
			if ((FeedActivityTypes.WallPost.flagValue() & flags) == FeedActivityTypes.WallPost.flagValue()) {
				reactionTypes.add(FeedActivityTypes.WallPost);
			}
			if ((FeedActivityTypes.Badge.flagValue() & flags) == FeedActivityTypes.Badge.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Badge);
			}
			if ((FeedActivityTypes.CommunityGroupMembership.flagValue() & flags) == FeedActivityTypes.CommunityGroupMembership.flagValue()) {
				reactionTypes.add(FeedActivityTypes.CommunityGroupMembership);
			}
			if ((FeedActivityTypes.CustomActivity.flagValue() & flags) == FeedActivityTypes.CustomActivity.flagValue()) {
				reactionTypes.add(FeedActivityTypes.CustomActivity);
			}
			if ((FeedActivityTypes.Event.flagValue() & flags) == FeedActivityTypes.Event.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Event);
			}
			if ((FeedActivityTypes.UserStatus.flagValue() & flags) == FeedActivityTypes.UserStatus.flagValue()) {
				reactionTypes.add(FeedActivityTypes.UserStatus);
			}
			if ((FeedActivityTypes.Message.flagValue() & flags) == FeedActivityTypes.Message.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Message);
			}
			if ((FeedActivityTypes.Forum.flagValue() & flags) == FeedActivityTypes.Forum.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Forum);
			}
			if ((FeedActivityTypes.Poll.flagValue() & flags) == FeedActivityTypes.Poll.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Poll);
			}
			if ((FeedActivityTypes.UserReaction.flagValue() & flags) == FeedActivityTypes.UserReaction.flagValue()) {
				reactionTypes.add(FeedActivityTypes.UserReaction);
			}
			if ((FeedActivityTypes.All.flagValue() & flags) == FeedActivityTypes.All.flagValue()) {
				reactionTypes.add(FeedActivityTypes.All);
			}
			if ((FeedActivityTypes.Administrative.flagValue() & flags) == FeedActivityTypes.Administrative.flagValue()) {
				reactionTypes.add(FeedActivityTypes.Administrative);
			}
			if ((FeedActivityTypes.AllWithAdministrative.flagValue() & flags) == FeedActivityTypes.AllWithAdministrative.flagValue()) {
				// In this branch AllWithAdministrative only appears for inputs holding 0x7FFFF
				// plus some other bit, such as 0xFFFFF. That input brings in every constant except
				// None, since 0x7FFFF itself was caught as an exact match above.
				reactionTypes.add(FeedActivityTypes.AllWithAdministrative);
			}
		}
		
		// For any input the set holds at least one constant only if some constant's bits are
		// covered; otherwise it is empty.
		return reactionTypes;
	}

	/**
	 * Accepts either a decimal int, which parseInt also allows to be negative, or constant names
	 * separated by commas. Both "17" and "Comment, Photo" yield {Comment, Photo}. Names are
	 * matched case-sensitively by valueOf, and an unknown name makes valueOf throw
	 * IllegalArgumentException out of this method.
	 */
	public static EnumSet<FeedActivityTypes> enumSetFromJson(String json) {
		EnumSet<FeedActivityTypes> output;
		
		try {
			// Numbers go through fromFlagsValue, so "0" reads as {None} and "127" as
			// {AllCommunity}, not as seven separate members.
			output = FeedActivityTypes.fromFlagsValue(Integer.parseInt(json) );
		} catch (NumberFormatException  e) {
			// If this is not a number, treat it as a comma-separated list of enum value names
			output = EnumSet.noneOf(FeedActivityTypes.class);
			
			// A number padded with spaces, such as " 17", fails parseInt and lands here. After
			// trimming it is looked up as the name "17", which valueOf rejects.
			String[] flags = json.split(",");
			for (int i=0; i < flags.length; i++) {
				// Trimming lets "Comment, Photo" work with a space after the comma. Repeated names
				// collapse because EnumSet holds each constant at most once.
				output.add( FeedActivityTypes.valueOf(flags[i].trim()) );
			}
		}
	    
	    return output;
	}
	/**
	 * A one-member set is written as its constant name, and any other size is written as the
	 * decimal string of toFlagsValue. So {Comment, Photo} becomes "17", and an empty set becomes
	 * "0", which enumSetFromJson reads back as {None}. A multi-member set whose sum equals a union
	 * constant, such as Comment through Discussions giving "127", reads back as {AllCommunity}.
	 */
	public static String enumSetToJson(EnumSet<FeedActivityTypes> activityTypes) {
		// Every constant has its own branch, so any one-member set returns here. The returned
		// names equal the constant names, which lets valueOf in enumSetFromJson accept them.
		if (activityTypes.size() == 1) {
			// Single-element sets are written by name rather than as a number
			if (activityTypes.contains(FeedActivityTypes.None)) 	{ return "None"; }
			else if (activityTypes.contains(FeedActivityTypes.Comment)) 	{ return "Comment"; }
			else if (activityTypes.contains(FeedActivityTypes.Review)) 	{ return "Review"; }
			else if (activityTypes.contains(FeedActivityTypes.BlogPost)) 	{ return "BlogPost"; }
			else if (activityTypes.contains(FeedActivityTypes.ForumPost)) 	{ return "ForumPost"; }
			else if (activityTypes.contains(FeedActivityTypes.Photo)) 	{ return "Photo"; }
			else if (activityTypes.contains(FeedActivityTypes.Video)) 	{ return "Video"; }
			else if (activityTypes.contains(FeedActivityTypes.Discussions)) 	{ return "Discussions"; }
			else if (activityTypes.contains(FeedActivityTypes.AllCommunity)) 	{ return "AllCommunity"; }
			else if (activityTypes.contains(FeedActivityTypes.CustomItem)) 	{ return "CustomItem"; }
			else if (activityTypes.contains(FeedActivityTypes.WallPost)) 	{ return "WallPost"; }
			else if (activityTypes.contains(FeedActivityTypes.Badge)) 	{ return "Badge"; }
			else if (activityTypes.contains(FeedActivityTypes.CommunityGroupMembership)) 	{ return "CommunityGroupMembership"; }
			else if (activityTypes.contains(FeedActivityTypes.CustomActivity)) 	{ return "CustomActivity"; }
			else if (activityTypes.contains(FeedActivityTypes.Event)) 	{ return "Event"; }
			else if (activityTypes.contains(FeedActivityTypes.UserStatus)) 	{ return "UserStatus"; }
			else if (activityTypes.contains(FeedActivityTypes.Message)) 	{ return "Message"; }
			else if (activityTypes.contains(FeedActivityTypes.Forum)) 	{ return "Forum"; }
			else if (activityTypes.contains(FeedActivityTypes.Poll)) 	{ return "Poll"; }
			else if (activityTypes.contains(FeedActivityTypes.UserReaction)) 	{ return "UserReaction"; }
			else if (activityTypes.contains(FeedActivityTypes.All)) 	{ return "All"; }
			else if (activityTypes.contains(FeedActivityTypes.Administrative)) 	{ return "Administrative"; }
			else if (activityTypes.contains(FeedActivityTypes.AllWithAdministrative)) 	{ return "AllWithAdministrative"; }
		}
		// Reached for empty sets and sets of two or more members, which are always written as
		// numbers.
		return Integer.toString( FeedActivityTypes.toFlagsValue(activityTypes) );
	}
	
}
