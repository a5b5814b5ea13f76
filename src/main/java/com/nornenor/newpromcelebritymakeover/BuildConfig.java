package com.nornenor.newpromcelebritymakeover;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
