/*
 * Feeds wire-format JSON to the deserializer and checks the models it builds, field by field. The
 * ObjectType member picks the model for each object, including nested objects and fields typed by
 * an interface. Strings become dates, enums, enum sets or arrays, according to what each setter
 * takes. Round trips through the models' toJson show that writing and reading agree, and the date
 * helpers are checked on their own.
 */
package com.solderex.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solderex.sdk.Models.Activities.ActivityType;
import com.solderex.sdk.Models.Common.DaysOfWeek;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupUserPrefs;
import com.solderex.sdk.Models.External.ExternalResourceKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.Reactions.ItemRatingRollup;
import com.solderex.sdk.Models.Reactions.ItemScore;
import com.solderex.sdk.Models.System.Exceptions.ResponseExceptionLevel;
import com.solderex.sdk.Models.System.Sorting.SortOrder;
import com.solderex.sdk.Models.System.Sorting.TimestampSort;
import com.solderex.sdk.Models.Users.SexEnum;
import com.solderex.sdk.Responses.System.InvalidRequestExceptionResponse;
import com.solderex.sdk.batching.ResponseBatch;

import java.util.Date;
import java.util.EnumSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The deserializer registry: each kind of value the models' setters take, from the wire format. */
@RunWith(RobolectricTestRunner.class)
public class JsonSerializationHelperTest {

	private static Object read(String json) throws Exception {
		// org.json accepts the single-quoted strings the tests are written with.
		return JsonSerializationHelper.deserialize(new JSONObject(json));
	}

	@Test
	public void readsScalarsDatesEnumsKeysAndNestedModels() throws Exception {
		Comment c = (Comment) read("{'ObjectType':'Models.Reactions.Comment','Body':'Hi','Score':3,'PostedAtTime':'@datetime|Sun, 31 Oct 2010 19:20:00 GMT',"
				+ "'CommentedOnKey':{'ObjectType':'Models.External.ExternalResourceKey','Key':'ART-1'},'Tags':['a','b'],"
				+ "'Owner':{'ObjectType':'Models.Users.User','DisplayName':'Ann','IsBlocked':true,'Sex':'Female'},"
				+ "'AbuseCounts':{'ObjectType':'Models.Moderation.AbuseCount','AbuseReportCount':2}}");
		assertEquals("Hi", c.getBody());
		assertEquals(3, c.getScore());
		assertEquals(new Date(1288552800000L), c.getPostedAtTime());
		assertEquals("ART-1", ((ExternalResourceKey) c.getCommentedOnKey()).getKey());
		assertArrayEquals(new String[] { "a", "b" }, c.getTags());
		assertEquals("Ann", c.getOwner().getDisplayName());
		assertTrue(c.getOwner().getIsBlocked());
		assertEquals(SexEnum.Female, c.getOwner().getSex());
		assertEquals(2, c.getAbuseCounts().getAbuseReportCount());
		// Arrays the JSON leaves out come back empty, so the models' equals can compare them.
		assertEquals(0, c.getCategories().length);

		// This value is above the int range, so reading it checks that the number is kept whole as
		// a long.
		ItemScore score = (ItemScore) read("{'ObjectType':'Models.Reactions.ItemScore','DeltaScore':5000000000}");
		assertEquals(5000000000L, score.getDeltaScore());
		ItemRatingRollup rollup = (ItemRatingRollup) read("{'ObjectType':'Models.Reactions.ItemRatingRollup','AverageRating':3.5}");
		// A delta of 0 works because 3.5 is exact in binary.
		assertEquals(3.5, rollup.getAverageRating(), 0);
	}

	@Test
	public void readsEnumArraysEnumSetsAndInterfaceTypedModels() throws Exception {
		// A single name, as for the run days, becomes a set of one enum constant, while a JSON
		// array of names becomes an enum array.
		CommunityGroupUserPrefs prefs = (CommunityGroupUserPrefs) read("{'ObjectType':'Models.CommunityGroups.CommunityGroupUserPrefs',"
				+ "'GroupDigestActivityTypes':['Comment','Photo'],'GroupDigestRunDays':'Saturday',"
				+ "'PreferredForumPostSortOrder':{'ObjectType':'Models.System.Sorting.TimestampSort','SortOrder':'Descending'}}");
		assertArrayEquals(new ActivityType[] { ActivityType.Comment, ActivityType.Photo }, prefs.getGroupDigestActivityTypes());
		assertEquals(EnumSet.of(DaysOfWeek.Saturday), prefs.getGroupDigestRunDays());
		// The interface-typed sort field is filled with the class that its ObjectType names.
		assertEquals(SortOrder.Descending, ((TimestampSort) prefs.getPreferredForumPostSortOrder()).getSortOrder());

		// What the model writes, the registry reads back to an equal model.
		assertEquals(prefs, JsonSerializationHelper.deserialize(prefs.toJson()));
	}

	@Test
	public void leavesUnknownTypesUnregisteredAndReadsErrorReplies() throws Exception {
		// Names with no model entry read as null rather than failing: an unknown model path, a
		// bare non-model name, and an enum type.
		assertNull(read("{'ObjectType':'Models.NoSuch.Thing'}"));
		assertNull(read("{'ObjectType':'PluckServer'}"));
		assertNull(read("{'ObjectType':'Models.System.ResponseStatusCode'}"));

		// The batch reader takes each envelope's payload through the same registry, here an error
		// reply with a nested status and exception.
		ResponseBatch batch = ResponseBatch.fromJson(new JSONObject("{'Envelopes':[{'PayloadType':'x','Payload':"
				+ "{'ObjectType':'Responses.System.InvalidRequestExceptionResponse','ResponseStatus':{'ObjectType':'Models.System.ResponseStatus',"
				+ "'StatusCode':'ProcessingException','Exceptions':[{'ObjectType':'Models.System.Exceptions.ResponseException',"
				+ "'ExceptionCode':'NotSupported','ExceptionLevel':'Error','ExceptionMessage':'no','Name':'n','Value':'v'}]}}}]}"));
		InvalidRequestExceptionResponse reply = (InvalidRequestExceptionResponse) batch.getEnvelopes().get(0).getPayload();
		assertEquals(ResponseExceptionLevel.Error, reply.getResponseStatus().getExceptions()[0].getExceptionLevel());
		assertEquals("v", reply.getResponseStatus().getExceptions()[0].getValue());
		assertEquals(reply, JsonSerializationHelper.deserialize(reply.toJson()));
	}

	@Test
	public void writesAndReadsDatesInGmtWithThePrefix() throws Exception {
		assertEquals("@datetime|Sun, 31 Oct 2010 19:20:00 GMT", JsonSerializationHelper.serializeDateToString(new Date(1288552800000L)));
		// The +02:00 offset puts the clock two hours ahead, so this string names the same instant
		// as the GMT one above.
		assertEquals(new Date(1288552800000L), JsonSerializationHelper.deserializeDateString("@datetime|Sun, 31 Oct 2010 21:20:00 GMT+02:00"));
		// An empty string reads as null rather than throwing.
		assertNull(JsonSerializationHelper.deserializeDateString(""));
	}
}
