/*
 * Holds one image as nineteen optional strings: an id, nine variant values (tiny, small, medium,
 * large, full, P4Avatar, P4Persona, P4Photo, recent slide) and a pending-approval twin for each
 * variant. Each field has a plain getter and setter with no checks, so any of them may be null at
 * any time. equals, hashCode and toJson all read the fields through the getters and walk them in
 * the same order. equals stops at the first field that differs, hashCode folds all nineteen into
 * one int, and toJson writes a JSON object tagged with getObjectType that leaves out every null
 * field.
 */
package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class Image implements IDaapiModel
{
	/**
	 * A new field must be added to equals, hashCode and toJson by hand. None of them picks up fields
	 * automatically.
	 */
	private String _imageId;
    /**
     * The nine variant fields from here to _recentSlide each pair with a same-named
     * *PendingApproval field further down; the two values of a pair are independent, and setting
     * one never changes the other.
     */
    private String _tiny;
    private String _small;
    private String _medium;
    private String _large;
    private String _full;
    private String _p4Avatar;
    private String _p4Persona;
    private String _p4Photo;
    private String _recentSlide;
    /**
     * The pending-approval group starts here and repeats the order of the variant group above,
     * which is also the order equals, hashCode and toJson use for them.
     */
    private String _tinyPendingApproval;
    private String _smallPendingApproval;
    private String _mediumPendingApproval;
    private String _largePendingApproval;
    private String _fullPendingApproval;	    
    private String _p4AvatarPendingApproval;
    private String _p4PersonaPendingApproval;
    private String _p4PhotoPendingApproval;
    private String _recentSlidePendingApproval;

    /**
     *
     * @return
     * The imageId
     */
    public String getImageId() {
        // Returns the stored reference as is, which is null until setImageId has been called.
        return _imageId;
    }

    /**
     *
     * @param imageId
     * The ImageId
     */
    public void setImageId(String imageId) {
        // Takes any value, including null or an empty string; a null here makes toJson leave out
        // the ImageId key.
        this._imageId = imageId;
    }
    
    /**
    *
    * @return
    * The tiny
    */
   public String getTiny() {
       // Like every getter in this class, this returns the field directly and does no work, so
       // equals, hashCode and toJson reading through getters see exactly what the setters stored.
       return _tiny;
   }

   /**
    *
    * @param tiny
    * The Tiny
    */
   public void setTiny(String tiny) {
       // No validation is done on any variant value, so the format of the string is up to the
       // caller.
       this._tiny = tiny;
   }

   /**
    *
    * @return
    * The small
    */
   public String getSmall() {
       return _small;
   }

   /**
    *
    * @param small
    * The Small
    */
   public void setSmall(String small) {
       this._small = small;
   }

   /**
    *
    * @return
    * The medium
    */
   public String getMedium() {
       return _medium;
   }

   /**
    *
    * @param medium
    * The Medium
    */
   public void setMedium(String medium) {
       this._medium = medium;
   }

   /**
    *
    * @return
    * The large
    */
   public String getLarge() {
       return _large;
   }

   /**
    * Sets the large
    *
    * @param large
    * The Large
    */
   public void setLarge(String large) {
       this._large = large;
   }

   /**
    *
    * @return
    * The full
    */
   public String getFull() {
       return _full;
   }

   /**
    *
    * @param full
    * The Full
    */
   public void setFull(String full) {
       this._full = full;
   }

   /**
    *
    * @return
    * The p4Avatar
    */
   public String getP4Avatar() {
       return _p4Avatar;
   }

   /**
    *
    * @param p4Avatar
    * The P4Avatar
    */
   public void setP4Avatar(String p4Avatar) {
       this._p4Avatar = p4Avatar;
   }

   /**
    *
    * @return
    * The p4Persona
    */
   public String getP4Persona() {
       return _p4Persona;
   }

   /**
    *
    * @param p4Persona
    * The P4Persona
    */
   public void setP4Persona(String p4Persona) {
       this._p4Persona = p4Persona;
   }

   /**
    *
    * @return
    * The p4Photo
    */
   public String getP4Photo() {
       return _p4Photo;
   }

   /**
    *
    * @param p4Photo
    * The P4Photo
    */
   public void setP4Photo(String p4Photo) {
       this._p4Photo = p4Photo;
   }

   /**
    *
    * @return
    * The recentSlide
    */
   public String getRecentSlide() {
       return _recentSlide;
   }

   /**
    *
    * @param recentSlide
    * The RecentSlide
    */
   public void setRecentSlide(String recentSlide) {
       this._recentSlide = recentSlide;
   }

   /**
    *
    * @return
    * The tinyPendingApproval
    */
   public String getTinyPendingApproval() {
       // The pending-approval getters and setters mirror the variant ones one to one, and nothing
       // here copies a value from one group to the other.
       return _tinyPendingApproval;
   }

   /**
    *
    * @param tinyPendingApproval
    * The TinyPendingApproval
    */
   public void setTinyPendingApproval(String tinyPendingApproval) {
       this._tinyPendingApproval = tinyPendingApproval;
   }

   /**
    *
    * @return
    * The smallPendingApproval
    */
   public String getSmallPendingApproval() {
       return _smallPendingApproval;
   }

   /**
    *
    * @param smallPendingApproval
    * The SmallPendingApproval
    */
   public void setSmallPendingApproval(String smallPendingApproval) {
       this._smallPendingApproval = smallPendingApproval;
   }

   /**
    *
    * @return
    * The mediumPendingApproval
    */
   public String getMediumPendingApproval() {
       return _mediumPendingApproval;
   }

   /**
    *
    * @param mediumPendingApproval
    * The MediumPendingApproval
    */
   public void setMediumPendingApproval(String mediumPendingApproval) {
       this._mediumPendingApproval = mediumPendingApproval;
   }

   /**
    *
    * @return
    * The largePendingApproval
    */
   public String getLargePendingApproval() {
       return _largePendingApproval;
   }

   /**
    *
    * @param largePendingApproval
    * The LargePendingApproval
    */
   public void setLargePendingApproval(String largePendingApproval) {
       this._largePendingApproval = largePendingApproval;
   }

   /**
    *
    * @return
    * The fullPendingApproval
    */
   public String getFullPendingApproval() {
       return _fullPendingApproval;
   }

   /**
    *
    * @param fullPendingApproval
    * The FullPendingApproval
    */
   public void setFullPendingApproval(String fullPendingApproval) {
       this._fullPendingApproval = fullPendingApproval;
   }
   
   /**
    *
    * @return
    * The p4AvatarPendingApproval
    */
   public String getP4AvatarPendingApproval() {
       return _p4AvatarPendingApproval;
   }

   /**
    *
    * @param p4AvatarPendingApproval
    * The P4AvatarPendingApproval
    */
   public void setP4AvatarPendingApproval(String p4AvatarPendingApproval) {
       this._p4AvatarPendingApproval = p4AvatarPendingApproval;
   }

   /**
    *
    * @return
    * The p4PersonaPendingApproval
    */
   public String getP4PersonaPendingApproval() {
       return _p4PersonaPendingApproval;
   }

   /**
    *
    * @param p4PersonaPendingApproval
    * The P4PersonaPendingApproval
    */
   public void setP4PersonaPendingApproval(String p4PersonaPendingApproval) {
       this._p4PersonaPendingApproval = p4PersonaPendingApproval;
   }

   /**
    *
    * @return
    * The p4PhotoPendingApproval
    */
   public String getP4PhotoPendingApproval() {
       return _p4PhotoPendingApproval;
   }

   /**
    *
    * @param p4PhotoPendingApproval
    * The P4PhotoPendingApproval
    */
   public void setP4PhotoPendingApproval(String p4PhotoPendingApproval) {
       this._p4PhotoPendingApproval = p4PhotoPendingApproval;
   }
   
   /**
    *
    * @return
    * The recentSlidePendingApproval
    */
   public String getRecentSlidePendingApproval() {
       return _recentSlidePendingApproval;
   }

   /**
    *
    * @param recentSlidePendingApproval
    * The RecentSlidePendingApproval
    */
   public void setRecentSlidePendingApproval(String recentSlidePendingApproval) {
       this._recentSlidePendingApproval = recentSlidePendingApproval;
   }
   
   @Override
   public String getObjectType() {
	   // This literal is written under "ObjectType" at the head of every JSON object toJson builds
	   // for an image, so changing it changes the serialized form of every image.
	   return "Models.Media.Image";
   }

   @Override
   public boolean equals(Object object)
   {
       // Starts as true and is only lowered to false; the identity branch just reassigns true, so
       // the result is false only when the type check fails or some field pair differs.
       boolean sameObject = true;
       
       // Comparing an image with itself returns true at once, without touching any field.
       if (this == object)
       {
           sameObject = true;
       }
       else if (!(object instanceof Image))
       {
    	   // A null argument also ends up here, because instanceof is false for null, so
    	   // equals(null) returns false and the cast below is never reached with null.
    	   sameObject = false;
       }
       else
       {
           // The cast cannot fail, because the branch above has already ruled out anything that is
           // not an Image.
           Image second = (Image)object;
           
           // The nineteen fields are checked in declaration order through one else-if chain, each
           // pair judged by JsonSerializationHelper.stringsAreNullOrEqual; the first pair that
           // fails sets false and skips the rest of the chain.
           if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getImageId(), second.getImageId())) {
        	   sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTiny(), second.getTiny())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSmall(), second.getSmall())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getMedium(), second.getMedium())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLarge(), second.getLarge())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFull(), second.getFull())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getP4Avatar(), second.getP4Avatar())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getP4Persona(), second.getP4Persona())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getP4Photo(), second.getP4Photo())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getRecentSlide(), second.getRecentSlide())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTinyPendingApproval(), second.getTinyPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSmallPendingApproval(), second.getSmallPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getMediumPendingApproval(), second.getMediumPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLargePendingApproval(), second.getLargePendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFullPendingApproval(), second.getFullPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getP4AvatarPendingApproval(), second.getP4AvatarPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getP4PersonaPendingApproval(), second.getP4PersonaPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getP4PhotoPendingApproval(), second.getP4PhotoPendingApproval())) {
               sameObject = false;
           }
           else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getRecentSlidePendingApproval(), second.getRecentSlidePendingApproval())) {
               sameObject = false;
           }
       }
       // There is one exit for all branches, and the flag still holds true when every field pair
       // passed.
       return sameObject;
   }

   @Override
   public int hashCode()
   {
       // Arrays.hashCode starts from 1 and computes 31 * result + element hash for each entry in
       // turn, counting a null entry as 0. For example, a one-element array holding "a" would give
       // 31 * 1 + 97 = 128. An image with all nineteen fields null therefore hashes to 31 to the
       // nineteenth power, wrapped to int.
       return Arrays.hashCode(new Object[] {
           getImageId(), getTiny(), getSmall(), getMedium(), getLarge(), getFull(),
           getP4Avatar(), getP4Persona(), getP4Photo(), getRecentSlide(),
           getTinyPendingApproval(), getSmallPendingApproval(), getMediumPendingApproval(),
           getLargePendingApproval(), getFullPendingApproval(), getP4AvatarPendingApproval(),
           getP4PersonaPendingApproval(), getP4PhotoPendingApproval(), getRecentSlidePendingApproval()
       });
   }
   
   @Override
   public JSONObject toJson()
      throws JSONException
   {
      // Each call builds a new JSONObject, so a caller can change the result without affecting
      // this image.
      JSONObject jsonObject = new JSONObject();
      // The type tag is added without a condition, so even an image with every field null
      // serializes to {"ObjectType":"Models.Media.Image"}.
      jsonObject.put("ObjectType", getObjectType());
      
      // Every field below is written only when it is non-null, so a missing key in the output
      // stands for null; an empty string is not null and is still written.
      if (this.getImageId() != null)
      {
         jsonObject.put("ImageId", this.getImageId());
      }
      if (this.getTiny() != null)
      {
          // The JSON keys are these literals, the field names capitalized without the underscore;
          // renaming a getter leaves the key unchanged, and renaming a literal changes the output.
          jsonObject.put("Tiny", this.getTiny());
      }
      if (this.getSmall() != null)
      {
          jsonObject.put("Small", this.getSmall());
      }
      if (this.getMedium() != null)
      {
          jsonObject.put("Medium", this.getMedium());
      }
      if (this.getLarge() != null)
      {
          jsonObject.put("Large", this.getLarge());
      }
      if (this.getFull() != null)
      {
          jsonObject.put("Full", this.getFull());
      }
      if (this.getP4Avatar() != null)
      {
          jsonObject.put("P4Avatar", this.getP4Avatar());
      }
      if (this.getP4Persona() != null)
      {
          jsonObject.put("P4Persona", this.getP4Persona());
      }
      if (this.getP4Photo() != null)
      {
          jsonObject.put("P4Photo", this.getP4Photo());
      }
      if (this.getRecentSlide() != null)
      {
          jsonObject.put("RecentSlide", this.getRecentSlide());
      }
      // The pending-approval keys follow the same pattern, each written under the variant key with
      // PendingApproval appended.
      if (this.getTinyPendingApproval() != null)
      {
          jsonObject.put("TinyPendingApproval", this.getTinyPendingApproval());
      }
      if (this.getSmallPendingApproval() != null)
      {
          jsonObject.put("SmallPendingApproval", this.getSmallPendingApproval());
      }
      if (this.getMediumPendingApproval() != null)
      {
          jsonObject.put("MediumPendingApproval", this.getMediumPendingApproval());
      }
      if (this.getLargePendingApproval() != null)
      {
          jsonObject.put("LargePendingApproval", this.getLargePendingApproval());
      }
      if (this.getFullPendingApproval() != null)
      {
          jsonObject.put("FullPendingApproval", this.getFullPendingApproval());
      }
      if (this.getP4AvatarPendingApproval() != null)
      {
          jsonObject.put("P4AvatarPendingApproval", this.getP4AvatarPendingApproval());
      }
      if (this.getP4PersonaPendingApproval() != null)
      {
          jsonObject.put("P4PersonaPendingApproval", this.getP4PersonaPendingApproval());
      }
      if (this.getP4PhotoPendingApproval() != null)
      {
          jsonObject.put("P4PhotoPendingApproval", this.getP4PhotoPendingApproval());
      }
      if (this.getRecentSlidePendingApproval() != null)
      {
          jsonObject.put("RecentSlidePendingApproval", this.getRecentSlidePendingApproval());
      }
      
      // The object holds the type tag plus one entry for each non-null field, at most twenty keys
      // in all.
      return jsonObject;
   }
}
