/*
 * Gives each day a single-bit flag, with Sunday as 1 up to Saturday as 64, None as 0 and All as
 * 127, the union of the seven days. It converts between an EnumSet of these constants, an int mask
 * and a JSON string. toFlagsValue and fromFlagsValue handle the int form. enumSetFromJson and
 * enumSetToJson build on them, reading either a number or comma-separated names and writing either
 * a single name or a number.
 */
package com.solderex.sdk.Models.Common;

import java.util.EnumSet;

public enum DaysOfWeek 
{
	None(0),
	Sunday(1),
	Monday(2),
	Tuesday(4),
	Wednesday(8),
	Thursday(16),
	Friday(32),
	Saturday(64),
	All(127)
;
		
	private final int _flagValue;
	
	DaysOfWeek(int flagValue)
	{
		_flagValue = flagValue;
	}
	private int flagValue()
	{
		return _flagValue;
	}
	
	/**
	 * Adds the flag of each constant present in the set. For example, {Monday, Friday} gives 2 +
	 * 32 = 34, and None adds 0.
	 */
	public static int toFlagsValue(EnumSet<DaysOfWeek> items)
	{
		int result = 0;
				
		if (items.contains(None))
		{
			result += None.flagValue();
		}
		if (items.contains(Sunday))
		{
			result += Sunday.flagValue();
		}
		if (items.contains(Monday))
		{
			result += Monday.flagValue();
		}
		if (items.contains(Tuesday))
		{
			result += Tuesday.flagValue();
		}
		if (items.contains(Wednesday))
		{
			result += Wednesday.flagValue();
		}
		if (items.contains(Thursday))
		{
			result += Thursday.flagValue();
		}
		if (items.contains(Friday))
		{
			result += Friday.flagValue();
		}
		if (items.contains(Saturday))
		{
			result += Saturday.flagValue();
		}
		if (items.contains(All))
		{
			result += All.flagValue();
		}
		
		return result;
	}
	
	/**
	 * A value equal to one constant's flag yields just that constant, so 127 gives {All} rather
	 * than the seven days, and 0 gives {None}. Any other value is decoded bit by bit. For example,
	 * 34 matches no single flag, so the tests below yield {Monday, Friday}.
	 */
	public static EnumSet<DaysOfWeek> fromFlagsValue(int flagValues)
	{
		EnumSet<DaysOfWeek> result = EnumSet.noneOf(DaysOfWeek.class);
		
		if (flagValues == None.flagValue())
		{
			result.add(None);
		}
		else if (flagValues == Sunday.flagValue())
		{
			result.add(Sunday);
		}
		else if (flagValues == Monday.flagValue())
		{
			result.add(Monday);
		}
		else if (flagValues == Tuesday.flagValue())
		{
			result.add(Tuesday);
		}
		else if (flagValues == Wednesday.flagValue())
		{
			result.add(Wednesday);
		}
		else if (flagValues == Thursday.flagValue())
		{
			result.add(Thursday);
		}
		else if (flagValues == Friday.flagValue())
		{
			result.add(Friday);
		}
		else if (flagValues == Saturday.flagValue())
		{
			result.add(Saturday);
		}
		else if (flagValues == All.flagValue())
		{
			result.add(All);
		}
		else 
		{
			if ( flagValues == None.flagValue() )
			{
				result.add(None);
			}
			if ( (flagValues & Sunday.flagValue()) == Sunday.flagValue() )
			{
				result.add(Sunday);
			}
			if ( (flagValues & Monday.flagValue()) == Monday.flagValue() )
			{
				result.add(Monday);
			}
			if ( (flagValues & Tuesday.flagValue()) == Tuesday.flagValue() )
			{
				result.add(Tuesday);
			}
			if ( (flagValues & Wednesday.flagValue()) == Wednesday.flagValue() )
			{
				result.add(Wednesday);
			}
			if ( (flagValues & Thursday.flagValue()) == Thursday.flagValue() )
			{
				result.add(Thursday);
			}
			if ( (flagValues & Friday.flagValue()) == Friday.flagValue() )
			{
				result.add(Friday);
			}
			if ( (flagValues & Saturday.flagValue()) == Saturday.flagValue() )
			{
				result.add(Saturday);
			}
			// Only a value with all seven low bits set and something more reaches this test true.
			// For example, 255 gives all seven days plus All.
			if ( (flagValues & All.flagValue()) == All.flagValue() )
			{
				result.add(All);
			}
		}
		
		return result;
	}
	
	/**
	 * First tries the text as a number and decodes it with fromFlagsValue. On
	 * NumberFormatException, splits it on commas and maps each trimmed part with valueOf, so
	 * "Monday, Friday" gives {Monday, Friday}. A part that is not an exact constant name makes
	 * valueOf throw IllegalArgumentException.
	 */
	public static EnumSet<DaysOfWeek> enumSetFromJson(String value)
	{
		EnumSet<DaysOfWeek> result = null;
		
		try
		{
			result = fromFlagsValue(Integer.parseInt(value));
		}
		catch (NumberFormatException exception)
		{
			result = EnumSet.noneOf(DaysOfWeek.class);
			
			String[] array = value.split(",");
			for (int i = 0; i < array.length; i++)
			{
				result.add(valueOf(array[i].trim()));
			}
		}
		
		return result;
	}
	
	/**
	 * A one-element set is written as that constant's name, so {Friday} gives "Friday". Any other
	 * size, including empty, falls through to the numeric mask, so {Monday, Friday} gives "34" and
	 * an empty set gives "0".
	 */
	public static String enumSetToJson(EnumSet<DaysOfWeek> value)
	{
		String result = null;
		
		if (value.size() == 1)
		{
		
			if (value.contains(None))
			{
				result = "None";
			}
			else if (value.contains(Sunday))
			{
				result = "Sunday";
			}
			else if (value.contains(Monday))
			{
				result = "Monday";
			}
			else if (value.contains(Tuesday))
			{
				result = "Tuesday";
			}
			else if (value.contains(Wednesday))
			{
				result = "Wednesday";
			}
			else if (value.contains(Thursday))
			{
				result = "Thursday";
			}
			else if (value.contains(Friday))
			{
				result = "Friday";
			}
			else if (value.contains(Saturday))
			{
				result = "Saturday";
			}
			else if (value.contains(All))
			{
				result = "All";
			}
		}
		
		if (result == null)
		{
			result = Integer.toString(toFlagsValue(value));
		}
		
		return result;
	}
}
