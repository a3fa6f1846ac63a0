package com.Garritra.sdjq;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
