/*
 * Converts between org.json objects and the SDK's model, response, sort and filter classes.
 * Deserialization reads an "ObjectType" string, resolves it through a lazily filled cache to a
 * reflective PropertyDeserializer, and that deserializer builds the instance and fills it through
 * its setters, recursing back into deserialize for nested objects and model arrays. Dates travel
 * as GMT RFC 1123 text prefixed with "@datetime|", parsed and formatted through one shared
 * DateFormat that every use locks. The remaining helpers turn arrays into JSONArray and compare
 * strings treating null and empty as equal.
 */
package com.solderex.sdk;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializationHelper
{
  /**
   * Builds one typed object from a JSON object; instances are cached per ObjectType in
   * DESERIALIZERS.
   */
  private interface ModelDeserializer
  {
    Object deserialize(JSONObject json) throws JSONException, ParseException;
  }

  /**
   * Read and written only inside the synchronized deserializerFor, because HashMap does no locking
   * of its own.
   */
  private static Map<String, ModelDeserializer> DESERIALIZERS = new HashMap<String, ModelDeserializer>();

  /**
   * Returns null for a null descriptor or for an ObjectType without a deserializer; a missing
   * "ObjectType" key makes getString throw JSONException.
   */
  public static Object deserialize(JSONObject descriptor) throws JSONException, ParseException
  {
    if (descriptor == null)
    {
      return null;
    }

    String objectType = descriptor.getString("ObjectType");

    ModelDeserializer s = deserializerFor(objectType);
    if (s == null)
    {
      return null;
    }

    return s.deserialize(descriptor);
  }

  /**
   * Finds the deserializer of an ObjectType, registering one on first use. ObjectType "A.B.C" names
   * the class com.solderex.sdk.A.B.C; only concrete models, responses, sorts and filters of the SDK
   * are registered, so any other name stays unregistered.
   */
  private static synchronized ModelDeserializer deserializerFor(String objectType)
  {
    ModelDeserializer s = DESERIALIZERS.get(objectType);
    // Only accepted types are cached, so an unknown or rejected ObjectType repeats the
    // Class.forName lookup on every call.
    if (s != null)
    {
      return s;
    }

    Class<?> type;
    try
    {
      type = Class.forName("com.solderex.sdk." + objectType);
    }
    catch (ClassNotFoundException e)
    {
      return null;
    }
    // Skips types that newInstance cannot build, and any class outside the four SDK interface
    // families.
    if (type.isInterface() || type.isEnum() || Modifier.isAbstract(type.getModifiers())
        || !(IDaapiModel.class.isAssignableFrom(type) || IResponse.class.isAssignableFrom(type)
            || ISortType.class.isAssignableFrom(type) || IFilterType.class.isAssignableFrom(type)))
    {
      return null;
    }

    s = new PropertyDeserializer(type);
    DESERIALIZERS.put(objectType, s);
    return s;
  }

  /**
   * Builds an instance with its no-argument constructor and calls set&lt;Key&gt; for every key of
   * the JSON object, converting the value to the setter's parameter type. Array properties that
   * the JSON leaves out are set to empty arrays.
   */
  private static class PropertyDeserializer implements ModelDeserializer
  {
    private final Class<?> _type;
    /**
     * Keyed by the setter name without "set", so setName is filled from JSON key "Name", matched
     * case included; if a name is overloaded, whichever method getMethods yields last is kept.
     */
    private final Map<String, Method> _setters = new HashMap<String, Method>();

    PropertyDeserializer(Class<?> type)
    {
      _type = type;
      // getMethods lists public methods including inherited ones, so superclass setters are filled
      // too.
      for (Method m : type.getMethods())
      {
        if (m.getName().startsWith("set") && m.getParameterTypes().length == 1
            && !Modifier.isStatic(m.getModifiers()))
        {
          _setters.put(m.getName().substring(3), m);
        }
      }
    }

    public Object deserialize(JSONObject json) throws JSONException, ParseException
    {
      try
      {
        // Needs an accessible no-argument constructor; a failure here arrives as
        // ReflectiveOperationException below.
        Object model = _type.newInstance();
        // Iterates setters rather than JSON keys, so JSON keys without a matching setter are
        // ignored.
        for (Map.Entry<String, Method> setter : _setters.entrySet())
        {
          Method m = setter.getValue();
          Class<?> valueType = m.getParameterTypes()[0];
          // isNull is true both for an absent key and for JSON null; array setters then receive an
          // empty array, other setters are not called and the field keeps its constructor value.
          if (json.isNull(setter.getKey()))
          {
            if (valueType.isArray())
            {
              m.invoke(model, Array.newInstance(valueType.getComponentType(), 0));
            }
            continue;
          }
          m.invoke(model, convert(json, setter.getKey(), valueType, m));
        }
        return model;
      }
      catch (ReflectiveOperationException e)
      {
        // An InvocationTargetException wraps what the setter or enumSetFromJson threw; a wrapped
        // JSONException is rethrown as is, anything else becomes a JSONException naming the type.
        // Exceptions with no cause, such as a missing constructor, are reported themselves.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        if (cause instanceof JSONException)
        {
          throw (JSONException) cause;
        }
        throw new JSONException("Cannot build " + _type.getName() + ": " + cause);
      }
    }

    /**
     * Chooses the conversion from the setter's declared parameter type, tested in order; anything
     * unmatched is read as a nested object carrying its own ObjectType.
     */
    private static Object convert(JSONObject json, String key, Class<?> valueType, Method setter)
        throws JSONException, ParseException, ReflectiveOperationException
    {
      if (valueType == String.class)
      {
        return json.getString(key);
      }
      if (valueType == int.class)
      {
        return json.getInt(key);
      }
      if (valueType == long.class)
      {
        return json.getLong(key);
      }
      if (valueType == double.class)
      {
        return json.getDouble(key);
      }
      if (valueType == boolean.class)
      {
        return json.getBoolean(key);
      }
      if (valueType == Date.class)
      {
        return deserializeDateString(json.getString(key));
      }
      if (valueType.isEnum())
      {
        // The JSON string must equal a constant name exactly; otherwise Enum.valueOf throws
        // IllegalArgumentException, which is not caught here.
        return Enum.valueOf((Class) valueType, json.getString(key));
      }
      if (valueType == EnumSet.class)
      {
        // The set's element type names the enum whose enumSetFromJson reads a flags number or names.
        Class<?> enumType = (Class<?>) ((ParameterizedType) setter.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
        // Called statically; if the enum lacks a public static enumSetFromJson(String), getMethod
        // throws NoSuchMethodException, which deserialize reports as a JSONException.
        return enumType.getMethod("enumSetFromJson", String.class).invoke(null, json.getString(key));
      }
      if (valueType == String[].class)
      {
        return deserializeStringArray(json.getJSONArray(key));
      }
      if (valueType == long[].class)
      {
        return deserializeLongArray(json.getJSONArray(key));
      }
      if (valueType.isArray())
      {
        JSONArray jArray = json.getJSONArray(key);
        // Created with the exact component type, so the setter accepts the array by reflection.
        Object[] array = (Object[]) Array.newInstance(valueType.getComponentType(), jArray.length());
        if (valueType.getComponentType().isEnum())
        {
          deserializeEnumArray(jArray, array);
        }
        else
        {
          deserializeModelArray(jArray, array);
        }
        return array;
      }
      // A nested object with an unknown ObjectType yields null, which is passed to the setter.
      return JsonSerializationHelper.deserialize(json.getJSONObject(key));
    }
  }

  /**
   * A single mutable SimpleDateFormat shared by every caller; each use in this class synchronizes
   * on it because SimpleDateFormat keeps parse state internally.
   */
  public static DateFormat DATE_FORMAT_PREFIXED_RFC1123;
  static
  {
    DATE_FORMAT_PREFIXED_RFC1123 = constructPrefixedRFC1123DateFormat();
  }
  private static DateFormat constructPrefixedRFC1123DateFormat()
  {
    // The quoted "@datetime|" prefix must appear literally before the date text; Locale.US fixes
    // English day and month names regardless of the default locale.
    SimpleDateFormat sdf = new SimpleDateFormat("'@datetime|'EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
    // A GMT calendar makes formatted output read in GMT and carry the zone name "GMT".
    sdf.setCalendar(Calendar.getInstance(new SimpleTimeZone(0, "GMT")));
    return sdf;
  }

  public static Date deserializeDateString(String dateString) throws ParseException
  {
    // Null or empty text means no date, rather than a ParseException.
    if (dateString == null || dateString.length() == 0)
    {
      return null;
    }
    synchronized (DATE_FORMAT_PREFIXED_RFC1123)
    {
      // Throws ParseException when the text does not match from its start; text after a complete
      // match is ignored.
      return DATE_FORMAT_PREFIXED_RFC1123.parse(dateString);
    }
  }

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

  private static <T> void deserializeModelArray(JSONArray jArray, T[] array) throws JSONException, ParseException
  {
    // The caller sized the array from the same JSONArray; entries are filled in place, and any
    // element whose ObjectType has no deserializer stays null.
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
    // Read from the array's runtime class because T is erased at run time.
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
      // Output always starts with "@datetime|" and ends in GMT, so deserializeDateString reads it
      // back.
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
      // Indices run upward from 0, so put(i, ...) appends each value in order.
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
      // Each element must implement IDaapiModel or the cast throws ClassCastException; a null
      // element throws NullPointerException.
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
      // Uses toString, which for an enum that does not override it is the constant name that
      // Enum.valueOf reads back.
      jsArray.put(o.toString());
    }

    return jsArray;
  }

  /**
   * Null and empty count as the same value: (null, "") gives true, (null, "a") and ("a", null)
   * give false.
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
