package com.solderex.sdk;
import com.solderex.sdk.Interfaces.IDaapiModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializationHelper
{
  private interface ModelDeserializer
  {
    Object deserialize(JSONObject json) throws JSONException, ParseException;
  }

  private static Map<String, ModelDeserializer> DESERIALIZERS = new HashMap<String, ModelDeserializer>();

  public static Object deserialize(JSONObject descriptor) throws JSONException, ParseException
  {
    if (descriptor == null)
    {
      return null;
    }

    // Throws JSONException when ObjectType is absent.
    String objectType = descriptor.getString("ObjectType");

    ModelDeserializer s = DESERIALIZERS.get(objectType);
    // An unregistered type yields null rather than an exception.
    if (s == null)
    {
      return null;
    }

    return s.deserialize(descriptor);
  }

  public static DateFormat DATE_FORMAT_PREFIXED_RFC1123;
  private static DateFormat constructPrefixedRFC1123DateFormat()
  {
    // The quoted prefix must be present in parsed input and is always written on output; Locale.US
    // keeps day and month names in English on any device locale.
    SimpleDateFormat sdf = new SimpleDateFormat("'@datetime|'EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    // A zero-offset GMT calendar makes every formatted time come out in GMT.
    sdf.setCalendar(Calendar.getInstance(new SimpleTimeZone(0, "GMT")));
    return sdf;
  }

  public static Date deserializeDateString(String dateString) throws ParseException
  {
    if (dateString == null || dateString.length() == 0)
    {
      return null;
    }
    // SimpleDateFormat keeps mutable parse state, so callers share this one instance only while
    // holding its lock.
    synchronized (DATE_FORMAT_PREFIXED_RFC1123)
    {
      return DATE_FORMAT_PREFIXED_RFC1123.parse(dateString);
    }
  }

  /**
   * Null input gives an empty array, whereas the serialize methods return null.
   */
  private static String[] deserializeStringArray(JSONArray jArray) throws JSONException
  {
    if (jArray == null)
    {
      return new String[0];
    }

    int len = jArray.length();
    String[] res = new String[len];
    for (int i = 0; i < len; ++i)
    {
      res[i] = jArray.getString(i);
    }

    return res;
  }

  private static long[] deserializeLongArray(JSONArray jArray) throws JSONException
  {
    if (jArray == null)
    {
      return new long[0];
    }

    int len = jArray.length();
    long[] res = new long[len];
    for (int i = 0; i < len; ++i)
    {
      res[i] = jArray.getLong(i);
    }

    return res;
  }

  /**
   * The caller must size the array to at least the JSON length; a null JSON array leaves it
   * untouched, and unregistered object types become null entries.
   */
  private static <T> void deserializeModelArray(JSONArray jArray, T[] array) throws JSONException, ParseException
  {
    if (jArray == null)
    {
      return;
    }

    int len = jArray.length();
    for (int i = 0; i < len; ++i)
    {
      array[i] = (T) deserialize(jArray.getJSONObject(i));
    }
  }

  private static <T> void deserializeEnumArray(JSONArray jArray, T[] array) throws JSONException, ParseException
  {
    if (jArray == null)
    {
      return;
    }

    int len = jArray.length();
    // The enum type comes from the runtime component type of the passed array; each name must
    // match a constant exactly or valueOf throws IllegalArgumentException.
    Class enumType = array.getClass().getComponentType();
    for (int i = 0; i < len; ++i)
    {
      array[i] = (T) Enum.valueOf(enumType, jArray.getString(i));
    }
  }

  public static String serializeDateToString(Date d)
  {
    synchronized (DATE_FORMAT_PREFIXED_RFC1123)
    {
      return DATE_FORMAT_PREFIXED_RFC1123.format(d);
    }
  }

  public static JSONArray serializeLongArray(long[] array) throws JSONException
  {
    if (array == null)
    {
      return null;
    }

    JSONArray jsArray = new JSONArray();
    int len = array.length;
    for (int i = 0; i < len; ++i)
    {
      jsArray.put(i, array[i]);
    }

    return jsArray;
  }

  public static JSONArray serializeStringArray(String[] array) throws JSONException
  {
    if (array == null)
    {
      return null;
    }

    JSONArray jsArray = new JSONArray();
    int len = array.length;
    for (int i = 0; i < len; ++i)
    {
      jsArray.put(i, array[i]);
    }

    return jsArray;
  }

  public static JSONArray serializeModelArray(Object[] array) throws JSONException
  {
    if (array == null)
    {
      return null;
    }

    JSONArray jsArray = new JSONArray();
    for (Object o : array)
    {
      // Every element must implement IDaapiModel or this cast throws.
      jsArray.put(((IDaapiModel) o).toJson());
    }
    return jsArray;
  }

  public static JSONArray serializeEnumArray(Object[] array) throws JSONException
  {
    if (array == null)
    {
      return null;
    }

    JSONArray jsArray = new JSONArray();
    for (Object o : array)
    {
      jsArray.put(o.toString());
    }

    return jsArray;
  }

  /**
   * Null and empty strings count as equal.
   */
  public static boolean stringsAreNullOrEqual(String string1, String string2)
  {
    if (string1 == null || string1.length() == 0)
    {
      // string1 is null or empty
      return string2 == null || string2.length() == 0;
    }
    else
    {
      // string1 is neither null nor empty
      return string1.equals(string2);
    }
  }
}
