package com.solrodor.base.comments;

import android.os.Bundle;
import android.support.v4.app.KogiActivity;

/**
 * All the comments of the article named by the "articleId" extra. The list itself comes with the
 * comments work.
 */
public class CommentsActivity extends KogiActivity {

	@Override
	protected void initVars() {
	}

	@Override
	protected void initViews(Bundle savedInstance) {
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void initData() {
	}
}
