/*
 * Wraps a single Poll together with a cached-response flag and a ResponseStatus as a mutable bean
 * set through its setters. equals compares the poll, then the flag, then the status. toJson writes
 * the same three values beside an ObjectType tag, nesting the poll and the status as their own
 * JSON objects and leaving either out when it is null.
 */
package com.solderex.sdk.Responses.Polls;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Polls.Poll;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class PollResponse implements IResponse
{
        //region Member Fields
        private Poll _poll;
        private boolean _isCachedResponse;
        private ResponseStatus _responseStatus;
        //endregion

        //region Constructor
        public PollResponse()
        {

        }
        //endregion

        //region Public Properties
        public Poll getPoll()
        {
            return _poll;
        }

        public void setPoll(Poll poll)
        {
            _poll = poll;
        }

        public boolean getIsCachedResponse()
        {
            return _isCachedResponse;
        }

        public void setIsCachedResponse(boolean value)
        {
            _isCachedResponse = value;
        }

        public ResponseStatus getResponseStatus()
        {
            return _responseStatus;
        }

        public void setResponseStatus(ResponseStatus response)
        {
            _responseStatus = response;
        }
        //endregion

        //region IResponse Methods
        public String getObjectType() { return "Responses.Polls.PollResponse"; }

        /**
         * Unlike the sibling responses, the comparison sits inside an else block after the type
         * checks, but the rule is the same: any mismatched field gives false.
         */
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }

            else if (!(o instanceof PollResponse))
            {
                return false;
            }

            else
            {
                PollResponse res = (PollResponse)o;

                // A null poll matches only a null poll; when both are null, comparison goes on to
                // the flag and status.
                if (this.getPoll() == null)
                {
                    if (res.getPoll() != null)
                    {
                        return false;
                    }
                }

                else if (!this.getPoll().equals(res.getPoll()))
                {
                    return false;
                }

                if (this.getIsCachedResponse() != res.getIsCachedResponse())
                {
                    return false;
                }

                else if (this.getResponseStatus() == null)
                {
                    // The status is the last field, so with a null status on this side the result
                    // is simply whether the other side's status is also null.
                    return res.getResponseStatus() == null;
                }

                else if (!this.getResponseStatus().equals(res.getResponseStatus()))
                {
                    return false;
                }

                return true;

            }
        }

        /**
         * Only IsCachedResponse and ObjectType are always present; a null Poll or ResponseStatus
         * leaves its key out of the output.
         */
        public JSONObject toJson() throws JSONException
        {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ObjectType", this.getObjectType());

            if(this.getPoll() != null)
            {
                jsonObject.put("Poll", this.getPoll().toJson());
            }

            jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

            if(this.getResponseStatus() != null)
            {
                jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());
            }

            return jsonObject;
        }
        //endregion

}
