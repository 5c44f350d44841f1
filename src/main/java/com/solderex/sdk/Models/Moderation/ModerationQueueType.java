package com.solderex.sdk.Models.Moderation;

import java.util.EnumSet;

/**
 * Specifies the types of moderation queues and their way of being converted
 * to int.
 * 
 */
public enum ModerationQueueType {
	/**
	 * Abuse queue.
	 */
	Abuse(1),
	/**
	 * Pre-moderation queue.
	 */
	PreModeration(2),
	/**
	 * Spam queue.
	 */
	Spam(4);
	
	/**
	 * Each member owns one bit: Abuse 1, PreModeration 2, Spam 4; there is no zero member.
	 */
	private final int flagValue;

    /**
     * Creates a member instance with the specified int value.
     * 
     * @param value The corresponding int.
     */
    private ModerationQueueType(int value) {
        this.flagValue = value;
    }
    
    /**
     * @return Int value of the type.
     */
    private int flagValue(){
    	return this.flagValue;
    }
    
    /**
     * Converts a set of ModerationQueueType enums to corresponding int value.
     * 
     * @param types The set of ModerationQueueType.
     * @return The int value corresponding to the enum set.
     */
    public static int toFlagsValue(EnumSet<ModerationQueueType> types)
    {
    	// Members are summed, e.g. {Abuse, Spam} gives 1 + 4 = 5, and an empty set gives 0.
    	int result = 0;
    	if (types.contains(Abuse)){
    		result += Abuse.flagValue();
    	}
    	if (types.contains(PreModeration)){
    		result += PreModeration.flagValue();
    	}
    	if (types.contains(Spam)){
    		result += Spam.flagValue();
    	}
    	return result;
    }
    
    /**
     * Converts a int value to a set of ModerationQueueType enums.
     * 
     * @param typeValue The int value.
     * @return List of ModerationQueueType enums.
     */
    public static EnumSet<ModerationQueueType> fromFlagsValue(int typeValue)
    {
    	EnumSet<ModerationQueueType> enumValues = EnumSet.noneOf(ModerationQueueType.class);
    	
		// Exact matches take a shortcut; the bit checks below give the same result for these
		// values.
		if (typeValue == Abuse.flagValue())
		{
			enumValues.add(Abuse);
		}
		else if ( typeValue == PreModeration.flagValue())
		{
			enumValues.add(PreModeration);
		}
		else if (typeValue == Spam.flagValue())
		{
			enumValues.add(Spam);
		}
		else
		{
			// Other values are split bit by bit: 6 yields {PreModeration, Spam}, 0 yields an empty
			// set, and bits above 4 are ignored, so 8 also yields an empty set.
			if ((typeValue & Abuse.flagValue()) == Abuse.flagValue())
			{
				enumValues.add(Abuse);
			}
			if ((typeValue & PreModeration.flagValue()) == PreModeration.flagValue())
			{
				enumValues.add(PreModeration);
			}
			if ((typeValue & Spam.flagValue()) == Spam.flagValue())
			{
				enumValues.add(Spam);
			}
		}
		
		return enumValues;
    }
	
    /**
     * Converts JSON enum set to set of ModerationQueueType enums.
     * 
     * @param json The enum set in JSON format.
     * @return The enum set as set of ModerationQueueType enums.
     */
    @SuppressWarnings("unchecked")
	public static EnumSet<ModerationQueueType> enumSetFromJson(String json) {
		EnumSet<ModerationQueueType> result;
		try {
			// Numeric input is treated as flags; otherwise the text is read as comma-separated
			// names, trimmed and case-sensitive, and an unknown name throws
			// IllegalArgumentException.
			int intValue = Integer.parseInt(json);
			result = ModerationQueueType.fromFlagsValue(intValue);
		} catch (NumberFormatException ex) {
			result = EnumSet.noneOf(ModerationQueueType.class);
			String[] enumValues = json.split(",");
			for (int i = 0; i < enumValues.length; i++) {
				result.add((ModerationQueueType.valueOf(enumValues[i].trim())));
			}
		}
		
		return result;
	}
    
    /**
     * Converts a set of ModerationQueueType enums to JSON format.
     * 
     * @param set The enum set.
     * @return The enum set in JSON format.
     */
    @SuppressWarnings("unchecked")
	public static String enumSetToJson(EnumSet<ModerationQueueType> set) {
	StringBuilder sb = new StringBuilder();
		// A single member is written by name, anything else as its flag sum, so an empty set
		// becomes "0" and {Abuse, Spam} becomes "5".
		if (set.size() == 1) {
			if (set.contains(Abuse)) {
				sb.append("Abuse");
				return sb.toString();
			} else if (set.contains(PreModeration)) {
				sb.append("PreModeration");
				return sb.toString();
			} else if (set.contains(Spam)) {
				sb.append("Spam");
				return sb.toString();
			}
		}
		
		sb.append(Integer.toString(ModerationQueueType.toFlagsValue(set)));
		return sb.toString();
	}
}
