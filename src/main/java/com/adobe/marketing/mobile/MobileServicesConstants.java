/*
 * Holds the string keys, names and defaults that the Mobile Services extension uses for events,
 * shared states, local storage and configuration. Top-level fields name the extension's own event
 * type, storage and persisted entries. Nested holder classes group keys by the extension or
 * configuration area they belong to. MAP_TO_CONTEXT_DATA_KEYS is built once, when the class is
 * initialized. It turns the lowercase lifecycle keys into the "a."-prefixed context data names
 * that ContextDataKeys also lists, so the two must change together.
 */
package com.adobe.marketing.mobile;

import java.util.HashMap;

class MobileServicesConstants {
	public static final String LOG_TAG = "Mobile Services Extension";
	public static final String EVENT_TYPE = "mobileservices";
	public static final String STATE_OWNER = "stateowner";
	public static final String STORAGE_NAME = "ADBMobileServices";
	public static final String PERSISTED_DATA = "persisteddata";
	public static final String GUID = "guid";
	public static final String ACQUISITION_DATA = "acquisitiondata";
	public static final String APP_STATE_FOREGROUND = "foreground";
	public static final String APP_STATE_BACKGROUND = "background";
	/**
	 * Uses the same "a." prefix as the context data names in ContextDataKeys, unlike the other
	 * lowercase top-level keys.
	 */
	public static final String PRIVACY_MODE_KEY = "a.privacy.mode";

	public static final String VAR_ESCAPE_PREFIX = "&&";
	public static final String CUSTOMER_PERSPECTIVE_VAR = "cp";
	/**
	 * Applies when no privacy status has been set, so the default is opted in rather than opted
	 * out or unknown.
	 */
	public static final MobilePrivacyStatus DEFAULT_PRIVACY_STATUS = MobilePrivacyStatus.OPT_IN;
	/**
	 * Same value as ContextDataKeys.TIME_SINCE_LAUNCH_KEY; both must stay equal if either is
	 * renamed.
	 */
	public static final String TIME_SINCE_LAUNCH_KEY = "a.TimeSinceLaunch";
	public static final String MESSAGE_URL_KEY = "mobile.messagesUrl";

	/**
	 * These parameter keys pair with Identity's VISITOR_ID_MID, VISITOR_ID_BLOB and
	 * VISITOR_ID_LOCATION_HINT. Only "mid" has the same spelling on both sides; "blob" becomes
	 * "aamb" and "locationhint" becomes "aamlh".
	 */
	public final static String ANALYTICS_PARAMETER_KEY_MID = "mid";
	public final static String ANALYTICS_PARAMETER_KEY_BLOB = "aamb";
	public final static String ANALYTICS_PARAMETER_KEY_LOCATION_HINT = "aamlh";

	/**
	 * Runs createMap during static initialization, in declaration order. The string constants it
	 * uses are compile-time literals, so they are ready. A non-constant field declared later, such
	 * as the boxed ACQUISITION_TIMEOUT_DEFAULT, would still be null if createMap read it.
	 */
	public final static HashMap<String, String> MAP_TO_CONTEXT_DATA_KEYS = createMap();


	// Maps lifecycle data keys to their analytics context data keys
    public static HashMap<String, String> createMap() {
		// Each call builds a new map of 24 entries, for example "launches" to "a.Launches". The
		// keys match Lifecycle's constants plus Identity.ADVERTISING_IDENTIFIER, and the values
		// match ContextDataKeys. A key with no entry, such as "sessionevent", makes get return
		// null.
		HashMap<String, String> result = new HashMap<String, String>();
		result.put("advertisingidentifier", "a.adid");
		result.put("appid", "a.AppID");
		result.put("carriername", "a.CarrierName");
		result.put("crashevent", "a.CrashEvent");
		result.put("dailyenguserevent", "a.DailyEngUserEvent");
		result.put("dayofweek", "a.DayOfWeek");
		result.put("dayssincefirstuse", "a.DaysSinceFirstUse");
		result.put("dayssincelastuse", "a.DaysSinceLastUse");
		result.put("dayssincelastupgrade", "a.DaysSinceLastUpgrade");
		result.put("devicename", "a.DeviceName");
		result.put("resolution", "a.Resolution");
		result.put("hourofday", "a.HourOfDay");
		result.put("ignoredsessionlength", "a.ignoredSessionLength");
		result.put("installdate", "a.InstallDate");
		result.put("installevent", "a.InstallEvent");
		result.put("launchevent", "a.LaunchEvent");
		result.put("launches", "a.Launches");
		result.put("launchessinceupgrade", "a.LaunchesSinceUpgrade");
		result.put("locale", "a.locale");
		result.put("monthlyenguserevent", "a.MonthlyEngUserEvent");
		result.put("osversion", "a.OSVersion");
		result.put("prevsessionlength", "a.PrevSessionLength");
		result.put("runmode", "a.RunMode");
		result.put("upgradeevent", "a.UpgradeEvent");
		return result;
    }

	/**
	 * Public and empty, so this class can be instantiated, unlike the nested holders, whose
	 * constructors are private.
	 */
	public MobileServicesConstants() {};

	/**
	 * The analytics context data names. Most are the values of MAP_TO_CONTEXT_DATA_KEYS.
	 * ACTION_KEY, INTERNAL_ACTION_KEY and TIME_SINCE_LAUNCH_KEY have no lifecycle key mapped to
	 * them.
	 */
	public static final class ContextDataKeys {
		private ContextDataKeys() {};
		public final static String ACTION_KEY = "a.action";
		public final static String ADVERTISING_IDENTIFIER = "a.adid";
		public final static String APPLICATION_IDENTIFIER = "a.AppID";
		public final static String CARRIER_NAME = "a.CarrierName";
		public final static String CRASH_EVENT_KEY = "a.CrashEvent";
		public final static String DAILY_ENGAGED_EVENT_KEY = "a.DailyEngUserEvent";
		public final static String DAY_OF_WEEK = "a.DayOfWeek";
		public final static String DAYS_SINCE_FIRST_LAUNCH = "a.DaysSinceFirstUse";
		public final static String DAYS_SINCE_LAST_LAUNCH = "a.DaysSinceLastUse";
		public final static String DEVICE_NAME = "a.DeviceName";
		public final static String DEVICE_RESOLUTION = "a.Resolution";
		public final static String HOUR_OF_DAY = "a.HourOfDay";
		public final static String IGNORED_SESSION_LENGTH = "a.ignoredSessionLength";
		public final static String INSTALL_DATE = "a.InstallDate";
		public final static String INSTALL_EVENT_KEY = "a.InstallEvent";
		public final static String INTERNAL_ACTION_KEY= "a.internalaction";
		public final static String LAUNCHES = "a.Launches";
		public final static String LAUNCHES_SINCE_UPGRADE = "a.LaunchesSinceUpgrade";
		public final static String LAUNCH_EVENT_KEY = "a.LaunchEvent";
		public final static String LOCALE = "a.locale";
		public final static String MONTHLY_ENGAGED_EVENT_KEY = "a.MonthlyEngUserEvent";
		public final static String OPERATING_SYSTEM = "a.OSVersion";
		public final static String PREVIOUS_SESSION_LENGTH = "a.PrevSessionLength";
		public final static String RUN_MODE = "a.RunMode";
		public final static String TIME_SINCE_LAUNCH_KEY = "a.TimeSinceLaunch";
		public final static String UPGRADE_EVENT_KEY = "a.UpgradeEvent";
		public final static String DAYS_SINCE_LAST_UPGRADE = "a.DaysSinceLastUpgrade";
	}

	/**
	 * Analytics extension name and the keys it uses. VISITOR_IDENTIFIER has the same value "vid"
	 * as Identity.USER_IDENTIFIER, and CONTEXT_DATA matches Acquisition.CONTEXT_DATA.
	 */
	public static final class Analytics {
		private Analytics() {};
		public final static String EXTENSION_NAME = "com.adobe.module.analytics";
		public final static String CLEAR_HITS_QUEUE = "clearhitsqueue";
		public final static String CONTEXT_DATA = "contextdata";
		public final static String FORCE_KICK_HITS = "forcekick";
		/**
		 * GET_QUEUE_SIZE and QUEUE_SIZE are separate keys for the queue size: the first is
		 * "getqueuesize" and the second "queuesize".
		 */
		public final static String GET_QUEUE_SIZE = "getqueuesize";
		public final static String QUEUE_SIZE = "queuesize";
		public final static String TRACK_ACTION = "action";
		public final static String TRACK_INTERNAL = "trackinternal";
		public final static String TRACK_STATE = "state";
		public final static String VISITOR_IDENTIFIER = "vid";
		public final static String ANALYTICS_SERVER_RESPONSE = "analyticsserverresponse";
		public final static String ANALYTICS_ID = "aid";
	};

	/**
	 * Identity extension name and its keys. ADVERTISING_IDENTIFIER is also a key of
	 * MAP_TO_CONTEXT_DATA_KEYS, mapped to "a.adid".
	 */
	public static final class Identity {
		private Identity() {};
		public final static String EXTENSION_NAME = "com.adobe.module.identity";
		public final static String ADVERTISING_IDENTIFIER = "advertisingidentifier";
		public final static String PUSH_IDENTIFIER = "pushidentifier";
		public final static String USER_IDENTIFIER = "vid";
		public final static String VISITOR_IDS_LIST = "visitoridslist";
		public final static String VISITOR_ID_BLOB = "blob";
		public final static String VISITOR_ID_LOCATION_HINT = "locationhint";
		public final static String VISITOR_ID_MID = "mid";
	}

	/**
	 * Lifecycle keys, all lowercase. Most of them are keys of MAP_TO_CONTEXT_DATA_KEYS.
	 * LIFECYCLE_CONTEXT_DATA, LIFECYCLE_ACTION_KEY, LIFECYCLE_START, LIFECYCLE_PAUSE,
	 * SESSION_EVENT and SESSION_START_TIMESTAMP are not.
	 */
	public static final class Lifecycle {
		private Lifecycle() {};
		public final static String EXTENSION_NAME = "com.adobe.module.lifecycle";
		public final static String LIFECYCLE_CONTEXT_DATA = "lifecyclecontextdata";
		public final static String CARRIER_NAME = "carriername";
		public final static String CRASH_EVENT = "crashevent";
		public final static String DAILY_ENGAGED_EVENT = "dailyenguserevent";
		public final static String DAY_OF_WEEK = "dayofweek";
		public final static String DAYS_SINCE_FIRST_LAUNCH = "dayssincefirstuse";
		public final static String DAYS_SINCE_LAST_LAUNCH = "dayssincelastuse";
		public final static String DEVICE_NAME = "devicename";
		public final static String DEVICE_RESOLUTION = "resolution";
		public final static String HOUR_OF_DAY = "hourofday";
		public final static String IGNORED_SESSION_LENGTH = "ignoredsessionlength";
		public final static String INSTALL_DATE = "installdate";
		public final static String INSTALL_EVENT = "installevent";
		public final static String LAUNCHES = "launches";
		public final static String LAUNCHES_SINCE_UPGRADE = "launchessinceupgrade";
		public final static String LAUNCH_EVENT = "launchevent";
		public final static String LOCALE = "locale";
		public final static String MONTHLY_ENGAGED_EVENT = "monthlyenguserevent";
		public final static String OPERATING_SYSTEM = "osversion";
		public final static String PREVIOUS_SESSION_LENGTH = "prevsessionlength";
		public final static String RUN_MODE = "runmode";
		public final static String UPGRADE_EVENT = "upgradeevent";
		public final static String DAYS_SINCE_LAST_UPGRADE = "dayssincelastupgrade";
		public final static String APP_ID = "appid";
		/**
		 * Same value "action" as Analytics.TRACK_ACTION. A lookup on the key alone cannot tell the
		 * two apart.
		 */
		public final static String LIFECYCLE_ACTION_KEY = "action";
		public final static String LIFECYCLE_START = "start";
		public final static String LIFECYCLE_PAUSE = "pause";
		public final static String SESSION_EVENT = "sessionevent";
		public final static String SESSION_START_TIMESTAMP = "starttimestampmillis";
	}

	/**
	 * Unlike the other holders, this one names its extension with MODULE_NAME instead of
	 * EXTENSION_NAME.
	 */
	public static final class Acquisition {
		private Acquisition() {};
		public final static String ACQUISITION_TYPE_KEY = "acquisitiontype";
		public final static String ACQUISITION_TYPE_INSTALL = "install";
		public final static String LOCAL_NOTIFICATION_ID_KEY = "notificationid";
		/**
		 * Same value "appid" as Lifecycle.APP_ID, which MAP_TO_CONTEXT_DATA_KEYS maps to
		 * "a.AppID".
		 */
		public final static String APP_ID_KEY = "appid";
		public final static String DATA_DEEPLINK_KEY = "deeplink";
		public final static String PUSH_MESSAGE_ID_KEY = "pushmessageid";
		public final static String MODULE_NAME = "com.adobe.module.acquisition";
		public final static String REFERRER_DATA_KEY = "receivedreferrerdata";
		public final static String CONTEXT_DATA = "contextdata";
		public final static String REFERRER_DATA = "referrerdata";
	}

	/**
	 * Configuration keys are dotted paths grouped by area, "global.", "analytics." or
	 * "experienceCloud.", and are spelled in camel case, unlike the lowercase event keys.
	 */
	public static final class Configuration {
		private Configuration() {};
		public final static String CONFIG_EXPERIENCE_CLOUD_ORGID_KEY = "experienceCloud.org";
		public final static String EXTENSION_NAME = "com.adobe.module.configuration";
		public final static String GLOBAL_CONFIG_SSL = "global.ssl";
		public final static String GLOBAL_CONFIG_PRIVACY = "global.privacy";
		public final static String ANALYTICS_CONFIG_SERVER = "analytics.server";
		public final static String ANALYTICS_CONFIG_REPORT_SUITES = "analytics.rsids";
		public final static String ANALYTICS_CONFIG_OFFLINE_TRACKING = "analytics.offlineEnabled";
		public final static String ANALYTICS_CONFIG_AAMFORWARDING = "analytics.aamForwardingEnabled";
		public final static String ANALYTICS_CONFIG_BATCH_LIMIT = "analytics.batchLimit";
		public final static String ANALYTICS_CONFIG_REFERRER_TIMEOUT = "analytics.referrerTimeout";
		public final static String ANALYTICS_CONFIG_BACKDATE_PREVIOUS_SESSION = "analytics.backdatePreviousSessionInfo";
	}

	/**
	 * Declared as a boxed Integer, so it is not a compile-time constant and is assigned after
	 * MAP_TO_CONTEXT_DATA_KEYS. It pairs with ACQUISITION_TIMEOUT_KEY.
	 */
	public final static Integer ACQUISITION_TIMEOUT_DEFAULT = 5;
	/**
	 * Default for the value stored under ACQUISITION_SERVER_KEY.
	 */
	public final static String ACQUISITION_DEFAULT_SERVER = "c00.adobe.com";
	public final static String ACQUISITION_SERVER_KEY = "mobile.acquisitionServer";
	public final static String ACQUISITION_TIMEOUT_KEY = "mobile.acquisitionTimeout";
	public final static String ACQUISITION_APP_ID_KEY = "mobile.acquisitionAppId";
}
