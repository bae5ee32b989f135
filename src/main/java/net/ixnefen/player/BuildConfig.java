package net.ixnefen.player;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "net.ixnefen.player";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 20200923;
	public static final String VERSION_NAME = "1.9.2.0-130-fix-c6a34ceb0-20200923";
	public static final String BASE_VERSION = "1.9.2.0-202005211700";
	public static final String AAC_VERSION = "0.1.5-20171107";
	public static final String PSL_VERSION = "1.9.2.0-20190802R01-dev";
	public static final String PSD_VERSION = "1.9.2.0-202005281900";
	public static final String MEDIA_CORE_VERSION = "1.9.2.0-20200923R01-130-fix";
	@Deprecated
	public static final String APPLICATION_ID = "net.ixnefen.player";
}
