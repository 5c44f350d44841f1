package com.solderex.sdk.Models.Activities;

/**
 * Represents the type of activity that was generated.
 */
public enum ActivityType {
    /**
     * Indicates the activity is associated with an abuse report
     */
    AbuseReport,

    /**
     * Indicates the activity is associated with a {@link Comment}
     */
    Comment,

    /**
     * Indicates the activity is associated with a custom item
     */
    CustomItem,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Blogs.Blog Blog}
     */
    Blog,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Blogs.BlogPost BlogPost}
     */
    BlogPost,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Forums.Forum Forum}
     */
    Forum,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Forums.Discussion ForumDiscussion}
     */
    ForumDiscussion,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Forums.DiscussionPost ForumPost}
     */
    ForumPost,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Photos.PhotoGallery PhotoGallery}
     */
    PhotoGallery,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Videos.VideoGallery VideoGallery}
     */
    VideoGallery,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Photos.Photo Photo}
     */
    Photo,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Videos.Video Video}
     */
    Video,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.CommunityGroups.CommunityEvent Event}
     */
    Event,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.CommunityGroups.CommunityGroup
     * CommunityGroup}
     */
    CommunityGroup,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.CommunityGroups.CommunityGroupInvite
     * CommunityGroupInvitation}
     */
    CommunityGroupInvitation,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.CommunityGroups.CommunityGroupBan
     * CommunityGroupUserBan}
     */
    CommunityGroupUserBan,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.CommunityGroups.CommunityGroupUserEvent
     * CommunityGroupUserEvent}
     */
    CommunityGroupRegistration,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.CommunityGroups.CommunityGroupMembership
     * CommunityGroupMembership}
     */
    CommunityGroupMembership,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Reviews.Rating}
     */
    Rating,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Social.Recommendation Recommendation}
     */
    Recommendation,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Reviews.Review Review}
     */
    Review,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Messaging.Message Message}
     */
    Message,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Messaging.Watch Watch}
     */
    Watch,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Users.User User}
     */
    UserProfile,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Messaging.PrivateMessage
     * PrivateMessage}
     */
    PrivateMessage,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Users.Friends Friend}
     */
    Friend,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Photos.Photo Image}
     */
    Image,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Surveys.Poll Poll}
     */
    Poll,

    /**
     * Indicates the activity is associated with a {@link com.solderex.sdk.Models.Users.UserPollAnswer UserPollAnswer}
     */
    UserPollAnswer,

    /**
     * Indicates the activity is associated with a Badging
     */
    Badging,
}
