/*
 * Holds the comment counts for one article, along with the key of that article. equals compares
 * both counts and the key. toJson always writes both counts, so unset counts appear as 0, and
 * writes the key only when it is set.
 */
package com.solderex.sdk.Models.External;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ArticleComments implements IDaapiModel {
    final static String MODEL_NAME = "Models.External.ArticleComments";
    /**
     * Both counters are ints and default to 0. Nothing here checks that the top-level count stays
     * at or below the total.
     */
    private int _numberOfComments;
    private int _numberOfTopLevelComments;
    /**
     * The article these counts belong to. It may be null, and in that case toJson leaves it out.
     */
    private ExternalResourceKey _articleKey;

    public int getNumberOfComments() {
        return _numberOfComments;
    }

    public void setNumberOfComments(int numberOfComments) {
        this._numberOfComments = numberOfComments;
    }

    public int getNumberOfTopLevelComments() {
        return _numberOfTopLevelComments;
    }

    public void setNumberOfTopLevelComments(int numberOfTopLevelComments) {
        this._numberOfTopLevelComments = numberOfTopLevelComments;
    }

    public ExternalResourceKey getArticleKey() {
        return _articleKey;
    }

    public void setArticleKey(ExternalResourceKey articleKey) {
        this._articleKey = articleKey;
    }

    @Override
    public String getObjectType() {
        return MODEL_NAME;
    }

    /**
     * The two counts are compared by value first. The key is then compared null-safely: null
     * matches only null, and otherwise ExternalResourceKey.equals decides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ArticleComments)) return false;

        ArticleComments that = (ArticleComments)o;
        if (getNumberOfComments() != that.getNumberOfComments()) return false;

        if (getNumberOfTopLevelComments() != that.getNumberOfTopLevelComments()) return false;

        if (getArticleKey() == null){
            if (that.getArticleKey() != null)
                return false;
        } else if (!getArticleKey().equals(that.getArticleKey()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());

        // Counts are written without checks, so a freshly built instance serializes
        // NumberOfComments 0 and NumberOfTopLevelComments 0.
        json.put("NumberOfComments", getNumberOfComments());
        json.put("NumberOfTopLevelComments", getNumberOfTopLevelComments());
        if (getArticleKey() != null)
            json.put("ArticleKey", getArticleKey().toJson());

        return json;
    }
}
