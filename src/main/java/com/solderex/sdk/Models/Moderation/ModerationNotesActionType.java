package com.solderex.sdk.Models.Moderation;

import java.util.EnumSet;

/**
 * Specifies the actions required in moderation queues and their way of being converted
 * to int.
 * 
 */
public enum ModerationNotesActionType {
	/**
	 * No actions required.
	 */
	None(0),
	/**
	 * Approve action.
	 */
	Approve(1),
	/**
	 * Block action.
	 */
	Block(2),
	/**
	 * Delete action.
	 */
	Delete(4),
	/**
	 * All actions required.
	 */
	All(7);
	
	/**
	 * Each single action owns one bit (1, 2, 4); All is their sum, 7, and None is 0 with no bit.
	 */
	private final int flagValue;

    /**
     * Creates a member instance with the specified int value.
     * 
     * @param value The corresponding int.
     */
    private ModerationNotesActionType(int value) {
        this.flagValue = value;
    }
    
    /**
     * @return Int value of the type.
     */
    private int flagValue(){
    	return this.flagValue;
    }
    
    /**
     * Converts a set of ModerationNotesActionType enums to corresponding int value.
     * 
     * @param types The set of ModerationNotesActionType.
     * @return The int value corresponding to the enum set.
     */
    public static int toFlagsValue(EnumSet<ModerationNotesActionType> types)
    {
    	// Members are summed, so {Approve, Delete} gives 1 + 4 = 5 and {Approve, Block, Delete}
    	// gives 7, the same as {All}.
    	int result = 0;
    	if (types.contains(None)){
    		result += None.flagValue();
    	}
    	if (types.contains(Approve)){
    		result += Approve.flagValue();
    	}
    	if (types.contains(Block)){
    		result += Block.flagValue();
    	}
    	if (types.contains(Delete)){
    		result += Delete.flagValue();
    	}
    	if (types.contains(All)){
    		result += All.flagValue();
    	}
    	return result;
    }
    
    /**
     * Converts a int value to a set of ModerationNotesActionType enums.
     * 
     * @param typeValue The int value.
     * @return List of ModerationNotesActionType enums.
     */
    public static EnumSet<ModerationNotesActionType> fromFlagsValue(int typeValue)
    {
    	EnumSet<ModerationNotesActionType> enumValues = EnumSet.noneOf(ModerationNotesActionType.class);
    	
    	// An exact match yields a single member, so 7 becomes {All} rather than its three parts,
    	// and 0 becomes {None}.
    	if (typeValue == None.flagValue())
		{
			enumValues.add(None);
		}
		else if (typeValue == Approve.flagValue())
		{
			enumValues.add(Approve);
		}
		else if (typeValue == Block.flagValue())
		{
			enumValues.add(Block);
		}
		else if (typeValue == Delete.flagValue())
		{
			enumValues.add(Delete);
		}
		else if (typeValue == All.flagValue())
		{
			enumValues.add(All);
		}
		else 
		{
			// Values that match no single member are split bit by bit; 3 sets the Approve and
			// Block bits, so both are added.
			if (typeValue == None.flagValue())
			{
				enumValues.add(None);
			}
			if ((typeValue & Approve.flagValue()) == Approve.flagValue())
			{
				enumValues.add(Approve);
			}
			if ((typeValue & Block.flagValue()) == Block.flagValue()	)
			{
				enumValues.add(Block);
			}
			if ((typeValue &Delete.flagValue()) == Delete.flagValue())
			{
				enumValues.add(Delete);
			}
			if ((typeValue & All.flagValue()) == All.flagValue())
			{
				enumValues.add(All);
			}
		}
		
		return enumValues;
    }
    
    /**
     * Converts JSON enum set to set of ModerationNotesActionType enums.
     * 
     * @param json The enum set in JSON format.
     * @return The enum set as set of ModerationNotesActionType enums.
     */
    @SuppressWarnings("unchecked")
	public static EnumSet<ModerationNotesActionType> enumSetFromJson(String json) {
		EnumSet<ModerationNotesActionType> result;
		// A plain integer is read as flags; anything else is read as comma-separated member names.
		try {
			int intValue = Integer.parseInt(json);
			result = ModerationNotesActionType.fromFlagsValue(intValue);
		} catch (NumberFormatException ex) {
			result = EnumSet.noneOf(ModerationNotesActionType.class);
			String[] enumValues = json.split(",");
			for (int i = 0; i < enumValues.length; i++) {
				// Names are trimmed but case-sensitive; an unknown or empty name makes valueOf
				// throw IllegalArgumentException.
				result.add((ModerationNotesActionType.valueOf(enumValues[i].trim())));
			}
		}
		
		return result;
	}
    
    /**
     * Converts a set of ModerationNotesActionType enums to JSON format.
     * 
     * @param set The enum set.
     * @return The enum set in JSON format.
     */
    @SuppressWarnings("unchecked")
	public static String enumSetToJson(EnumSet<ModerationNotesActionType> set) {
		StringBuilder sb = new StringBuilder();
		// A single member is written by name; any other set, including an empty one, is written as
		// its flag sum, e.g. {Approve, Block} becomes "3".
		if (set.size() == 1) {
			if (set.contains(None)) {
				sb.append("None");
				return sb.toString();
			} else if (set.contains(Approve)) {
				sb.append("Approve");
				return sb.toString();
			} else if (set.contains(Block)) {
				sb.append("Block");
				return sb.toString();
			} else if (set.contains(Delete)) {
				sb.append("Delete");
				return sb.toString();
			} else if (set.contains(All)) {
				sb.append("All");
				return sb.toString();
			}
		}
	    
		sb.append(Integer.toString(ModerationNotesActionType.toFlagsValue(set)));
		return sb.toString();
	}
}
