/*
 * Records how many posts one blog has in a given month and year. equals compares all five fields,
 * and toJson writes them under matching names after "ObjectType".
 */
package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostMonthYearCount implements IDaapiModel {

	private BlogKey _blogKey;
	/**
	 * A plain int with no range check; whatever the caller sets is compared and serialized as is.
	 */
	private int _month;
	/**
	 * The year is kept both as this String and as _numericalYear. The code never derives one from
	 * the other, both are set on their own, and both must match for equals to succeed.
	 */
	private String _year;
	private int _numericalYear;
	private int _blogPostCount;

	public BlogKey getBlogKey() {return this._blogKey;}
	public void setBlogKey(BlogKey value) {this._blogKey = value;}

	public int getMonth() {return this._month;}
	public void setMonth(int value) {this._month = value;}

	public String getYear() {return this._year;}
	public void setYear(String value) {this._year = value;}

	public int getNumericalYear() {return this._numericalYear;}
	public void setNumericalYear(int value) {this._numericalYear = value;}

	public int getBlogPostCount() {return this._blogPostCount;}
	public void setBlogPostCount(int value) {this._blogPostCount = value;}

	@Override
	public String getObjectType()
	{
		return "Models.Blogs.BlogPostMonthYearCount";
	}

	/**
	 * isEqual is reset to true once the argument is known to be this type. A BlogKey mismatch
	 * returns false at once, then month, year string, numeric year and count are checked in an
	 * else-if chain where the first mismatch sets false.
	 */
	@Override
    public boolean equals(Object obj)
    {
		boolean isEqual = (this == obj);

		if (!isEqual) {
			if (!(obj instanceof BlogPostMonthYearCount))
		    {
		        isEqual = false;
		    }
		    else
		    {
		        BlogPostMonthYearCount _obj = (BlogPostMonthYearCount)obj;
		        isEqual = true;

		        if (this.getBlogKey() == null) 
		        {
		            if (_obj.getBlogKey() != null) {
		                return false;
		            }
		        }
		        else if (!this.getBlogKey().equals(_obj.getBlogKey())) 
		        {
		            return false;
		        }

		        if (this.getMonth() != _obj.getMonth())
		        {
		        	isEqual = false;
		        }
		        else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getYear(), _obj.getYear()))
		        {
		        	isEqual = false;
		        }
		        else if (this.getNumericalYear() != _obj.getNumericalYear())
		        {
		        	isEqual = false;
		        }
		        else if (this.getBlogPostCount() != _obj.getBlogPostCount())
		        {
		        	isEqual = false;
		        }
		    }
		}
        return isEqual;
    }

	public JSONObject toJson() throws JSONException
	{
		JSONObject _json = new JSONObject();

        _json.put("ObjectType", getObjectType());

        // BlogKey and Year are omitted when null, while the three ints are always written, so an
        // unset count appears as 0.
        if (this.getBlogKey() != null) {_json.put("BlogKey", this.getBlogKey().toJson());}
        _json.put("Month", this.getMonth());
        if (this.getYear() != null) {_json.put("Year", this.getYear());}
        _json.put("NumericalYear", this.getNumericalYear());
        _json.put("BlogPostCount", this.getBlogPostCount());

        return _json;
	}
}
