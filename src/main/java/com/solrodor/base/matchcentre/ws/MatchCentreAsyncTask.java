/*
 * Runs match-centre requests in the background and hands the results to the activity that started
 * the task. For a competition, doInBackground fetches the matches and records team names in the
 * application; when the live block says so, it merges live scores in. For a single game it fetches
 * live data plus commentary. Either way the data is wrapped as {"response": ...}, or the task
 * yields null on any failure, and onPostExecute passes the wrapper to the activity or shows an
 * error dialog.
 */
package com.solrodor.base.matchcentre.ws;

import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiAsyncTask;
import android.util.Log;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.matchcentre.MatchCentreFragmentActivity;
import com.solrodor.base.matchcentre.MatchFragmentActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchCentreAsyncTask extends KogiAsyncTask {

    public MatchCentreAsyncTask(Enum command, KogiActivity parentActivity,
                                String title, String content) {
        super(command, parentActivity, title, content);
    }

    @Override
    protected JSONObject doInBackground(JSONObject... params) {
        Log.e(TAG, "S JSFNSF F");
        try {

            // The parent must be a MatchCentreFragmentActivity for this command and a
            // MatchFragmentActivity for the match command; a wrong type throws ClassCastException,
            // which the outer catch turns into a null result.
            if (command.equals(MirrorNewsApp.COMMAND.ASYNC_MATCH_CENTRE_COMPETITION)) {
                // Simple get
                String competition = params[0].getString("competition");
                JSONObject jResponse = new JSONObject();
                // A null response here makes getJSONArray throw NullPointerException, which also
                // ends in the outer catch and a null result.
                JSONObject response = ((MatchCentreFragmentActivity) this.parentActivity).getWService().getCompetitionMatches(competition);

                JSONArray teams = response.getJSONArray("teams");
                // Each team's uID is mapped to its Name before the live check, so the names stay
                // recorded even if the live request below then fails.
                for (int i = 0; i < teams.length(); i++) {
                    String uID = teams.getJSONObject(i).getJSONObject("@attributes").getString("uID");
                    String name = teams.getJSONObject(i).getString("Name");
                    ((MirrorNewsApp) ((MatchCentreFragmentActivity) this.parentActivity).getApplication()).putOtherName(uID, name);
                }

                // Live scores are fetched only when live.nowDate exists and is true; the merged
                // array replaces live.matches, the same list that was passed in as the base for
                // the merge.
                if (response.getJSONObject("live").has("nowDate") && response.getJSONObject("live").getBoolean("nowDate")) {
                    JSONArray matches = ((MatchCentreFragmentActivity) this.parentActivity).getWService().getCompetitionMatchesLive(competition, response.getJSONObject("live"));
                    response.getJSONObject("live").put("matches", matches);
                }

                jResponse.put("response", response);
                return jResponse;

            } else if (command.equals(MirrorNewsApp.COMMAND.ASYNC_MATCH_CENTRE_MATCH)) {
                JSONObject jResponse = new JSONObject();
                String gameId = params[0].getString("gameId");
                JSONObject response = new JSONObject();
                // Only JSONException is caught here; any other exception from getMatchLive reaches
                // the outer catch and ends the task with null.
                try {
                    response = ((MatchFragmentActivity) this.parentActivity).getWService().getMatchLive(gameId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // If getMatchLive yields null, an empty object still lets the commentary be
                // attached and returned.
                if (response == null) response = new JSONObject();

                response.put("commentary", ((MatchFragmentActivity) this.parentActivity).getWService().getMatchLiveCommentary(gameId));
                jResponse.put("response", response);
                return jResponse;

            }
        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        // A null result makes result.get throw NullPointerException, and a result without
        // "response" throws JSONException; both show the server error dialog.
        try {
            if (command.equals(MirrorNewsApp.COMMAND.ASYNC_MATCH_CENTRE_COMPETITION)) {
                try {
                    ((MatchCentreFragmentActivity) this.parentActivity).setMatches((JSONObject) result.get("response"));
                } catch (JSONException e) {
                    Log.e(TAG, "JSONException " + command, e);
                    ((MatchCentreFragmentActivity) this.parentActivity).showDialog(
                            this.parentActivity.getString(R.string.match_centre_error_from_server_title),
                            context.getString(R.string.match_centre_error_from_server_body));
                } catch (NullPointerException e) {
                    // Only the competition path also calls setErrorMatches, and only in this null
                    // case.
                    Log.e(TAG, "Null Pointer " + command, e);
                    ((MatchCentreFragmentActivity) this.parentActivity).showDialog(
                            this.parentActivity.getString(R.string.match_centre_error_from_server_title),
                            context.getString(R.string.match_centre_error_from_server_body));
                    ((MatchCentreFragmentActivity) this.parentActivity).setErrorMatches();
                }
            } else if (command.equals(MirrorNewsApp.COMMAND.ASYNC_MATCH_CENTRE_MATCH)) {

                try {
                    ((MatchFragmentActivity) this.parentActivity).setMatch((JSONObject) result.get("response"));
                } catch (JSONException e) {
                    Log.e(TAG, "JSONException " + command, e);
                    ((MatchFragmentActivity) this.parentActivity).showDialog(
                            this.parentActivity.getString(R.string.match_centre_error_from_server_title),
                            context.getString(R.string.match_centre_error_from_server_body));
                } catch (NullPointerException e) {
                    Log.e(TAG, "Null Pointer " + command, e);
                    ((MatchFragmentActivity) this.parentActivity).showDialog(
                            this.parentActivity.getString(R.string.match_centre_error_from_server_title),
                            context.getString(R.string.match_centre_error_from_server_body));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
