/*
 * Holds the app's adjustable settings as public static fields, fills them from the "myconfig"
 * preferences file when the class initializes, and writes each later change straight back with a
 * synchronous commit. The static block picks a shared preferences handle and calls loadConfig,
 * which the configLoaded flag, guarded by sync, turns into a one-time read. Each setter or toggle
 * updates its field first and then stores it under the same key that loadConfig reads, so the next
 * process start sees the same value. Two structured lists sit beside the flat settings: the
 * ordered chat-sort entries (ChatSortData) and a map of filter positions (FilterPos). Each list is
 * serialized with SerializedData into a Base64 string kept in the configName file.
 */
package org.telegram.Others;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import messenger.com.prerrr.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.tgnet.SerializedData;
import org.telegram.ui.ActionBar.Theme;

/**
 * Commit is used throughout, so each write is finished when the setter returns; the lint
 * suppression silences the warning that recommends apply. Only loadConfig takes the sync lock. If
 * two threads write the same key, whichever commit lands last decides the stored value.
 */
@SuppressLint("ApplySharedPref")
public class MyConfig {
    /**
     * Integer read from key "typefaceB" with default 0. toggleTypeface moves it between 0 and 1.
     */
    public static int typefaceB;
    /**
     * Stored under "isRtl" and written by the boolean overload of setScreenLayoutRow, not by the
     * int overload that shares that name.
     */
    public static boolean isRtl;
    /**
     * Set to true as the last step of loadConfig, inside the sync lock. Once it is set, further
     * loadConfig calls return without touching storage, so values changed on disk by other code
     * are not reloaded in this process.
     */
    private static boolean configLoaded;
    /**
     * Lock object used only by loadConfig; the setters and the list methods below run without it.
     */
    private static final Object sync = new Object();
    /**
     * Name of the file that loadConfig and the chat-sort and filter list methods read and write.
     * The setters spell the same name as a literal, so changing this value alone would make reads
     * and writes go to different files.
     */
    private static String configName = "myconfig";
    /**
     * The initializer matches the 12.0f default in loadConfig, so a fresh field and a missing key
     * agree. setVoiceChangerTranspose stores any float without range checks.
     */
    public static float voiceChangerTranspose = 12.0f;
    public static boolean unReadChatCounter = false;
    public static boolean clickedOnRateButton = false;
    /**
     * Both avatar values are chosen once, at class initialization, from
     * AndroidUtilities.isTablet(): 35 and 45 on a tablet, 32 and 42 otherwise. loadConfig does not
     * read them from storage, so they keep these values unless other code assigns them.
     */
    public static int chatAvatarRadius = AndroidUtilities.isTablet() ? 35 : 32;
    public static int chatAvatarSize = AndroidUtilities.isTablet() ? 45 : 42;
    /**
     * Not read by loadConfig; it stays 6 unless something else assigns it.
     */
    public static int chatAvatarMarginLeft = 6;
    /**
     * None of these five tab flags is read in loadConfig or written by a setter in this class, so
     * their values here are not persisted across restarts.
     */
    public static boolean myHideTabs = false;
    public static boolean myInfiniteTabsSwipe = false;
    public static boolean myTabsCountersCountNotMuted = false;
    public static boolean myDisableTabsScrolling = false;
    public static boolean myTabsToBottom = false;
    /**
     * Loaded with default true; this class has no setter for it.
     */
    public static boolean showTabsOnForward = true;
    /**
     * Integer mode persisted by setVoiceChangerType; 0 both here and as the stored default.
     */
    public static int voiceChangerType = 0;
    /**
     * The float defaults 3.0f and 5.0f are repeated in loadConfig, so a missing key gives the same
     * value as the initializer.
     */
    public static float recordSpeedThickOrThin = 3.0f;
    public static float recordModulation = 5.0f;
    /**
     * Persisted by setDownloadRunning. A true value written before the process ended is read back
     * as true on the next start, even though nothing may still be running.
     */
    public static boolean downloadRunning = false;
    /**
     * Loaded with default true, as is inappVideoPlayer; downloadReceiver defaults to false and is
     * flipped by toggleDownloadReceiver.
     */
    public static boolean copySender = true;
    public static boolean inappVideoPlayer = true;
    public static boolean downloadReceiver = false;
    /**
     * Two independent flags, each with its own setter; nothing in this class stops both from being
     * true at once.
     */
    public static boolean enableWifi = false;
    public static boolean disableWifi = false;
    /**
     * Loaded with default true and written only by setDownloadJustToday.
     */
    public static boolean downloadJustToday = true;
    /**
     * The four time fields each read the clock through Calendar.getInstance() at class
     * initialization. With nothing stored, the window therefore opens and closes at the moment the
     * class loaded: loading at 14:05 gives start 14:05 and end 14:05. loadConfig repeats the same
     * Calendar calls as its defaults, so missing keys produce the same result.
     */
    public static int downloadStarthour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    public static int downloadStartMinute = Calendar.getInstance().get(Calendar.MINUTE);
    public static int downloadEndhour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    public static int downloadEndMinute = Calendar.getInstance().get(Calendar.MINUTE);
    /**
     * One flag per weekday, starting with Saturday. Each defaults to true in both places and has
     * its own setter taking the new value directly.
     */
    public static boolean downloadSaturday = true;
    public static boolean downloadSunday = true;
    public static boolean downloadMonday = true;
    public static boolean downloadTuesday = true;
    public static boolean downloadWednesday = true;
    public static boolean downloadThursday = true;
    public static boolean downloadFriday = true;
    /**
     * Integer choices stored exactly as passed to setAnimationType and the int overload of
     * setScreenLayoutRow, with no range check.
     */
    public static int animationType = 0;
    public static int screenLayout = 0;
    /**
     * Defaults to false; toggleHideFloatingButtonRow flips it and commits the result under the
     * same name.
     */
    public static boolean hideFloatingButtonRow = false;
    /**
     * Defaults to false; togglePersianCalendar is its only writer in this class.
     */
    public static boolean persianCalendar = false;
    /**
     * Defaults to false; toggleShowUserNameInsteadOfMobile flips and persists it.
     */
    public static boolean showUserNameInsteadOfMobile = false;
    /**
     * Loaded with default true; this class has no setter for it.
     */
    public static boolean showStatusIndicator = true;
    /**
     * Both avatar-touch choices default to 1 in the initializer and in loadConfig, unlike
     * touchOnContactAvatar, which defaults to 0.
     */
    public static int touchOnUserAvatar = 1;
    public static int touchOnGroupAvatar = 1;
    /**
     * Both shadow flags default to true, so the first toggle call on a fresh install stores false.
     */
    public static boolean actionBarShadow = true;
    public static boolean tabBarShadow = true;
    /**
     * Defaults to false and is flipped by toggleChatPreviewVibrateOnShow.
     */
    public static boolean chatPreviewVibrateOnShow = false;
    /**
     * Loaded with default true; this class never writes it.
     */
    public static boolean quotationHistoryWasCleared = true;
    /**
     * Integer choice with default 0, written by setShowAvatarInsteadOfMenu.
     */
    public static int showAvatarInsteadOfMenu = 0;
    /**
     * Nine dialog-entry flags, all defaulting to true. Toggles exist only for select-all, chat
     * preview, hide row and add-to-home-screen; the other five are read from storage but have no
     * setter here.
     */
    public static boolean addToFavoriteDialog = true;
    public static boolean selectAllRowDialog = true;
    public static boolean chatPreviewDialog = true;
    public static boolean chatSettingsDialog = true;
    public static boolean copyLinkDialog = true;
    public static boolean hideRowDialog = true;
    public static boolean lockChatDialog = true;
    public static boolean addToGroupOrChannelDialog = true;
    public static boolean addToHomeScreenDialog = true;
    /**
     * chatPreviewType is persisted by setChatPreviewType; enableChatPreview is loaded with default
     * true and has no setter in this class.
     */
    public static int chatPreviewType = 0;
    public static boolean enableChatPreview = true;

    /**
     * Main page flags. Each has a matching toggle below except mainPageIconsMoreIcon, which is
     * only loaded. SelectCategory and MainYourProfile start false; the rest start true.
     */
    public static boolean mainPageIconsProxyIcon = true;
    public static boolean mainPageIconsLockAppIcon = true;
    public static boolean mainPageIconsSelectCategory = false;
    public static boolean mainPageIconsSearchIcon = true;
    public static boolean mainPageIconsMoreIcon = true;
    public static boolean mainPageIconsYourProfile = true;
    public static boolean mainPageIconsArchivedChatsIcon = true;
    public static boolean mainPageIconsTimeLine = true;
    public static boolean mainPageIconsDownloadManager = true;
    public static boolean mainPageIconsFileManager = true;
    public static boolean mainPageIconsMainYourProfile = false;

    /**
     * Chat screen flags, each with its own toggle below. showUserBio and removeMuteUnmuteBar
     * default to false; showCameraAttach also defaults to false and has no setter here.
     */
    public static boolean showMessageBubble = true;
    public static boolean replyWithSwipe = true;
    public static boolean vibrateWhenSwipe = true;
    public static boolean showContactStatusInGroups = true;
    public static boolean showUserBio = false;
    public static boolean confirmationBeforeSendAudio = true;
    public static boolean confirmationBeforeSendVideo = true;
    public static boolean removeMuteUnmuteBar = false;
    public static boolean showCameraAttach = false;
    public static boolean showPhotoQualityBar = true;
    public static boolean disablePhotoSideAction = true;

    /**
     * Chat option flags, all defaulting to true. Toggles exist for proxy settings, lock chat, hide
     * chat and go-to-first-message. Chat settings, voice changer and the translator option are
     * loaded only.
     */
    public static boolean chatOptionProxySettings = true;
    public static boolean chatOptionChatSettings = true;
    public static boolean chatOptionLockChat = true;
    public static boolean chatOptionHideChat = true;
    public static boolean chatOptionVoiceChanger = true;
    public static boolean chatOptionGoToFirstMessage = true;
    public static boolean chatOptionMessageTranslatore = true;

    /**
     * Message option flags, all defaulting to true, and every one of the eight has a toggle that
     * persists it under its own name.
     */
    public static boolean messageOptionCopyPartOfText = true;
    public static boolean messageOptionForwardWithOutQuot = true;
    public static boolean messageOptionForwardWithQuot = true;
    public static boolean messageOptionSpecialForward = true;
    public static boolean messageOptionTranslator = true;
    public static boolean messageOptionAddToDownloadQueue = true;
    public static boolean messageOptionSaveToCloud = true;
    public static boolean messageOptionMessageDetail = true;

    /**
     * Integer provider index with default 0, written by setMapPreviewProviderRow without checks.
     */
    public static int mapPreviewProvider = 0;

    /**
     * Defaults to 80 and is stored as given by setPhotoQuality, with no clamping, so its range is
     * whatever the caller permits.
     */
    public static int photoQualityRow = 80;

    /**
     * Emoji and sticker settings; emojiPopUpSize defaults to 60 and is set through
     * setEmojiPopUpSizeRow without bounds.
     */
    public static boolean useSystemEmojiRow = false;
    public static boolean dontHideStickersTab = false;
    public static boolean drawSingleBigEmoji = false;
    public static int emojiPopUpSize = 60;
    public static boolean unlimitedFavoriteStikers = true;

    /**
     * Contact-change settings. filterContactsType, notShowedChangesFirstDes and
     * filterContactChange are loaded but have no setter here. The seven change-type flags from
     * photoChange down to unBlockedChange each default to true and each has a toggle.
     */
    public static int defaultShowTypeInContactChange = 0;
    public static boolean separateMutualContacts = true;
    public static boolean showOnlineContactRow = true;
    public static boolean keepOriginalFileName = true;
    public static int touchOnContactAvatar = 0;
    public static int filterContactsType = 0;
    public static boolean notShowedChangesFirstDes = false;
    public static int contacttypeInContactChange = 0;
    public static boolean photoChange = true;
    public static boolean photoRemoveChange = true;
    public static boolean phoneNumberChange = true;
    public static boolean nameChange = true;
    public static boolean usernameChange = true;
    public static boolean blockedChange = true;
    public static boolean unBlockedChange = true;
    public static int filterContactChange = 0;

    /**
     * turnOffTheApp is loaded with default false and has no setter here. Every mainMenu flag
     * except NewGroup, NewSecreatChat and NewChannel has a toggle, and all of them default to true
     * except mainMenuDeleteAccount.
     */
    public static boolean turnOffTheApp = false;
    public static boolean mainMenuTurnOff = true;
    public static boolean mainMenuSavedMessage = true;
    public static boolean mainMenuNightMode = true;
    public static boolean mainMenuAddAccount = true;
    public static boolean mainMenuSpecialFeature = true;
    public static boolean mainMenuProxyActivity = true;
    public static boolean mainMenuDownloadManager = true;
    public static boolean mainMenuFavoriteActivity = true;
    public static boolean mainMenuFileManager = true;
    public static boolean mainMenuCategory = true;
    public static boolean mainMenuTimeLine = true;
    public static boolean mainMenuFavoriteMessage = true;
    public static boolean mainMenuFirstDash = true;
    public static boolean mainMenuNewChat = true;
    public static boolean mainMenuNewGroup = true;
    public static boolean mainMenuNewSecreatChat = true;
    public static boolean mainMenuNewChannel = true;
    public static boolean mainMenuSecondDash = true;
    public static boolean mainMenuContact = true;
    public static boolean mainMenuContactChange = true;
    public static boolean mainMenuIdFinder = true;
    public static boolean mainMenuProfileMaker = true;
    public static boolean mainMenuSpecialContact = true;
    public static boolean mainMenuCall = true;
    public static boolean mainMenuThirdDash = true;
    public static boolean mainMenuSettings = true;
    public static boolean mainMenuXTelSettings = true;
    public static boolean mainMenuThemeSettings = true;
    public static boolean mainMenuInviteFriends = true;
    public static boolean mainMenuAbout = true;
    public static boolean mainMenuDeleteAccount = false;
    public static boolean mainMenuShowAppVersion = true;

    /**
     * Both default to false and each is flipped by its own toggle.
     */
    public static boolean enableHiddenSection = false;
    public static boolean lockChatenableLockChat = false;

    /**
     * Toast settings: size 13, margin 0 and position 1 by default, each written by its own int
     * setter.
     */
    public static int toastNotificationSizeRow = 13;
    public static int toastNotificationMarginRow = 0;
    public static int toastNotificationPositionRow = 1;
    public static boolean dontShowTypingInGroupRow = false;
    public static boolean showOnlyFavoriteRow = false;
    public static boolean overrideNotifWhenPlayingRow = false;
    public static boolean toastNotifBottomRow = false;
    public static boolean enableToastNoticationRow = false;
    /**
     * Three status flags, each defaulting to false and each flipped by its own toggle.
     */
    public static boolean typingStatus = false;
    public static boolean onlineStatus = false;
    public static boolean offlineStatus = false;

    /**
     * The default colors come from Theme.getColor, both here at class initialization and again in
     * loadConfig, so they follow the theme active at that moment. Once a color has been stored,
     * the stored int wins.
     */
    public static int toastTextColorPicker = Theme.getColor("wallet_whiteText");
    public static int toastBackgroundPicker = Theme.getColor("wallet_blackText");
    /**
     * Default string used when "boltPath" is missing. Passing null to setBoltPath makes putString
     * remove the key, so the next load falls back to this default.
     */
    public static String boltPath = "Telegram";
    /**
     * Loaded with default false; this class has no setter for it.
     */
    public static boolean proxyServer;

    /**
     * Hidden-section settings. Only accessTypeHiddenSection and enterTimeInSeconds have setters
     * here; the rest, including patternSizeHiddenSection with default 3, are loaded only.
     */
    public static boolean patternLockHiddenSection;
    public static boolean hiddenSectionEnterWithOutPassword;
    public static boolean hiddenSectionShowFullPageInput;
    public static boolean hiddenSectionPatternVibrate = true;
    public static boolean hiddenSectionPatternHiddenMode;
    public static boolean hiddenSectionHideWrongPattern;
    public static boolean hiddenSectionShowInForward;
    public static boolean hiddenSectionShowNotification;
    public static int patternSizeHiddenSection = 3;
    public static int enterTimeInSeconds = 6;
    public static int accessTypeHiddenSection = 0;

    /**
     * settingAccountShown defaults to true; the two special-contact flags default to false. All
     * three have toggles.
     */
    public static boolean settingAccountShown = true;
    public static boolean enableSpecialContact = false;
    public static boolean enableSpecialContactService = false;

    /**
     * Default to true and false respectively, each flipped by its own toggle.
     */
    public static boolean autoSortingChat = true;
    public static boolean folderIconTabs = false;

    /**
     * Per-folder sort flags, loaded with the defaults shown (sortFavFolder false) and not written
     * anywhere in this class.
     */
    public static boolean sortUserFolder = true;
    public static boolean sortGroupFolder = true;
    public static boolean sortChannelFolder = true;
    public static boolean sortBotFolder = true;
    public static boolean sortAdminFolder = true;
    public static boolean sortFavFolder = false;

    /**
     * Default entries, used when nothing is stored under "chat_sort_list". The arguments are
     * label, outline icon, filled icon, order, type, enabled and id. Ids run from 100 to 105, and
     * Unread sits last in the array but carries order 1. Labels come from LocaleController at
     * class initialization, so they reflect the locale of that moment.
     */
    public static ChatSortData[] chat_sort_data_array = {
            new ChatSortData(LocaleController.getString("Users", R.string.Users), R.drawable.ime_filter_icon_user, R.drawable.ime_filter_icon_user_filled, 2, 2, true, 101),
            new ChatSortData(LocaleController.getString("Groups", R.string.Groups), R.drawable.ime_filter_icon_users, R.drawable.ime_filter_icon_users_filled, 3, 3, true, 102),
            new ChatSortData(LocaleController.getString("Channels", R.string.Channels), R.drawable.ime_filter_icon_channel, R.drawable.ime_filter_icon_channel_filled, 4, 4, true, 103),
            new ChatSortData(LocaleController.getString("Bots", R.string.Bots), R.drawable.ime_filter_icon_bot, R.drawable.ime_filter_icon_bot_filled, 5, 5, true, 104),
            new ChatSortData(LocaleController.getString("ChannelAdmin", R.string.ChannelAdmin), org.telegram.messenger.R.drawable.actions_addadmin, org.telegram.messenger.R.drawable.ic_filter_admin_filled, 6, 6, true, 105),
            new ChatSortData(LocaleController.getString("Unread", R.string.Unread), R.drawable.ime_filter_icon_bubble_point, R.drawable.ime_filter_icon_bubble_point_filled, 1, 1, true, 100),
    };

    /**
     * The same instance is handed out by getSortDataArrayList, so edits made by callers are
     * exactly what saveChatSortList writes. loadChatSortList clears and refills it in place.
     */
    private static ArrayList<ChatSortData> sortDataArrayList = new ArrayList<>();
    /**
     * Stays null until loadFilterList runs. addFilter and saveFilterList dereference it, so
     * loadFilterList has to be called first.
     */
    public static SparseArray<FilterPos> currentFilterSparseArray;

    /**
     * Handle used by containValue, removeValue and setLongValue. loadConfig and the setters do not
     * use it; they open their own handles. Because it is public and static, any assignment to it
     * elsewhere also redirects those three methods.
     */
    public static SharedPreferences preferences;

    /**
     * Language codes with default "en", each with its own setter, so the two can differ.
     */
    public static String default_translate_lang = "en";
    public static String mt_translate_lang = "en";
    /**
     * memberFilterType is loaded with default 0 and has no setter here; ignoreBlocked is flipped
     * by toggleIgnoreBlocked.
     */
    public static int memberFilterType = 0;
    public static boolean ignoreBlocked = false;
    /**
     * Without an initializer this starts false, which matches its loadConfig default;
     * showProxySponsor starts true in both places.
     */
    public static boolean showSmartProxyChanger;
    public static boolean showProxySponsor = true;
    /**
     * These flags have no initializer and so start false, which matches the defaults loadConfig
     * uses for them.
     */
    public static boolean unlimitedPinnedDialogs;
    public static boolean showSavedMessageInDialogsAChanger;
    public static boolean mediaPreview = true;
    public static boolean avatarBackgroundDarken = false;
    public static boolean avatarBackgroundBlur = false;
    public static boolean avatarAsDrawerBackground = false;
    /**
     * Float default 14.0f, persisted by setStickerSize without bounds.
     */
    public static float stickerSize = 14.0f;
    /**
     * Count of enabled sort entries, recomputed only by loadChatSortList. It stays 0 until that
     * method first runs and is 6 when the default list is used.
     */
    public static int enabledTabCount;

    static {
        // The static block runs after every field initializer above, so loadConfig then overwrites
        // those initial values with stored ones. This handle opens the "config" file, which is a
        // different file from the configName file that loadConfig reads.
        preferences = ApplicationLoader.applicationContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        // This is the first and usually the only full load; any later call returns at once because
        // configLoaded is already true.
        loadConfig();
    }

    /**
     * Checks whichever file preferences points at. Before any chat-sort or filter method runs that
     * is "config"; afterwards it is configName. The same key can therefore report different
     * results before and after such a call.
     */
    public static boolean containValue(String valueKey) {
        return preferences.contains(valueKey);
    }

    /**
     * Removes the key and commits synchronously on the calling thread. If the key is absent, the
     * commit still happens and the file content stays the same.
     */
    public static void removeValue(String key) {
        preferences.edit().remove(key).commit();

    }

    /**
     * Stores a long. Read the value back with getLong; getInt on the same key throws
     * ClassCastException.
     */
    public static void setLongValue(String key, long value) {
        // Commits synchronously to whichever file preferences points at when this is called, so
        // the target file depends on whether a list method has run yet.
        preferences.edit().putLong(key, value).commit();
    }

    /**
     * Reads every persisted setting into its field in one pass under the sync lock. Each default
     * passed to a getter equals the field's initializer, so a missing key leaves the initial value
     * unchanged. If a key holds a different type than requested, the getter throws
     * ClassCastException before configLoaded is set, so a later call would try the whole read
     * again.
     */
    public static void loadConfig() {
        // Holding the lock across both the check and the final assignment of configLoaded keeps
        // two threads from running the full read at the same time.
        synchronized (sync) {
            if (configLoaded) {
                return;
            }
            // A local handle on configName; the static preferences field is left pointing at the
            // "config" file.
            SharedPreferences sharedPreferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Activity.MODE_PRIVATE);
            // Boolean with default false; no setter in this class writes "proxyServer".
            proxyServer = sharedPreferences.getBoolean("proxyServer", false);

            // Hidden-section block. The defaults repeat the field initializers, including vibrate
            // true and pattern size 3.
            patternLockHiddenSection = sharedPreferences.getBoolean("patternLockHiddenSection", false);
            hiddenSectionEnterWithOutPassword = sharedPreferences.getBoolean("hiddenSectionEnterWithOutPassword", false);
            hiddenSectionShowFullPageInput = sharedPreferences.getBoolean("hiddenSectionShowFullPageInput", false);
            hiddenSectionPatternVibrate = sharedPreferences.getBoolean("hiddenSectionPatternVibrate", true);
            hiddenSectionPatternHiddenMode = sharedPreferences.getBoolean("hiddenSectionPatternHiddenMode", false);
            hiddenSectionHideWrongPattern = sharedPreferences.getBoolean("hiddenSectionHideWrongPattern", false);
            hiddenSectionShowInForward = sharedPreferences.getBoolean("hiddenSectionShowInForward", false);
            hiddenSectionShowNotification = sharedPreferences.getBoolean("hiddenSectionShowNotification", false);
            patternSizeHiddenSection = sharedPreferences.getInt("patternSizeHiddenSection", 3);
            // Default 6 matches the initializer; setEnterTimeInSeconds is the writer.
            enterTimeInSeconds = sharedPreferences.getInt("enterTimeInSeconds", 6);
            accessTypeHiddenSection = sharedPreferences.getInt("accessTypeHiddenSection", 0);

            // Read as booleans, matching the putBoolean calls in toggleAutoSortingChat and
            // toggleFolderIconTabs.
            autoSortingChat = sharedPreferences.getBoolean("autoSortingChat", true);
            folderIconTabs = sharedPreferences.getBoolean("folderIconTabs", false);

            // Sort-folder flags read here but never written in this class.
            sortUserFolder = sharedPreferences.getBoolean("sortUserFolder", true);
            sortGroupFolder = sharedPreferences.getBoolean("sortGroupFolder", true);
            sortChannelFolder = sharedPreferences.getBoolean("sortChannelFolder", true);
            sortBotFolder = sharedPreferences.getBoolean("sortBotFolder", true);
            sortAdminFolder = sharedPreferences.getBoolean("sortAdminFolder", true);
            sortFavFolder = sharedPreferences.getBoolean("sortFavFolder", false);

            enableSpecialContact = sharedPreferences.getBoolean("enableSpecialContact", false);
            enableSpecialContactService = sharedPreferences.getBoolean("enableSpecialContactService", false);
            settingAccountShown = sharedPreferences.getBoolean("settingAccountShown", true);
            // Read with getFloat to match putFloat in setVoiceChangerTranspose; an int stored
            // under this key would throw here.
            voiceChangerTranspose = sharedPreferences.getFloat("voiceChangerTranspose", 12.0f);
            unReadChatCounter = sharedPreferences.getBoolean("unReadChatCounter", false);
            clickedOnRateButton = sharedPreferences.getBoolean("clickedOnRateButton", false);
            showTabsOnForward = sharedPreferences.getBoolean("showTabsOnForward", true);
            memberFilterType = sharedPreferences.getInt("memberFilterType", 0);
            showSmartProxyChanger = sharedPreferences.getBoolean("showSmartProxyChanger", false);
            showProxySponsor = sharedPreferences.getBoolean("showProxySponsor", true);
            stickerSize = sharedPreferences.getFloat("stickerSize", 14.0f);
            // Returns "Telegram" when the key is absent, including after setBoltPath was given
            // null.
            boltPath = sharedPreferences.getString("boltPath", "Telegram");
            // Both language codes default to "en"; a stored empty string is returned as empty, not
            // replaced by the default.
            default_translate_lang = sharedPreferences.getString("default_translate_lang", "en");
            mt_translate_lang = sharedPreferences.getString("mt_translate_lang", "en");
            voiceChangerType = sharedPreferences.getInt("voiceChangerType", 0);
            recordSpeedThickOrThin = sharedPreferences.getFloat("recordSpeedThickOrThin", 3.0f);
            recordModulation = sharedPreferences.getFloat("recordModulation", 5.0f);

            // Download-manager block. downloadRunning restores whatever was last committed, even
            // from a previous process.
            downloadRunning = sharedPreferences.getBoolean("downloadRunning", false);
            copySender = sharedPreferences.getBoolean("copySender", true);
            inappVideoPlayer = sharedPreferences.getBoolean("inappVideoPlayer", true);
            downloadReceiver = sharedPreferences.getBoolean("downloadReceiver", false);
            enableWifi = sharedPreferences.getBoolean("enableWifi", false);
            disableWifi = sharedPreferences.getBoolean("disableWifi", false);
            downloadJustToday = sharedPreferences.getBoolean("downloadJustToday", true);
            // The defaults call Calendar again at load time, so each missing key resolves to the
            // current hour or minute, not to a fixed value.
            downloadStarthour = sharedPreferences.getInt("downloadStarthour",Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            downloadStartMinute = sharedPreferences.getInt("downloadStartMinute",Calendar.getInstance().get(Calendar.MINUTE));
            downloadEndhour = sharedPreferences.getInt("downloadEndhour",Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            downloadEndMinute = sharedPreferences.getInt("downloadEndMinute",Calendar.getInstance().get(Calendar.MINUTE));
            downloadSaturday = sharedPreferences.getBoolean("downloadSaturday", true);
            downloadSunday = sharedPreferences.getBoolean("downloadSunday", true);
            downloadMonday = sharedPreferences.getBoolean("downloadMonday", true);
            downloadTuesday = sharedPreferences.getBoolean("downloadTuesday", true);
            downloadWednesday = sharedPreferences.getBoolean("downloadWednesday", true);
            downloadThursday = sharedPreferences.getBoolean("downloadThursday", true);
            downloadFriday = sharedPreferences.getBoolean("downloadFriday", true);

            // Stored as an int by toggleTypeface, so getInt matches the stored type.
            typefaceB = sharedPreferences.getInt("typefaceB", 0);
            animationType = sharedPreferences.getInt("animationType", 0);
            screenLayout = sharedPreferences.getInt("screenLayout", 0);
            // Paired with the boolean overload of setScreenLayoutRow.
            isRtl = sharedPreferences.getBoolean("isRtl", false);
            hideFloatingButtonRow = sharedPreferences.getBoolean("hideFloatingButtonRow", false);
            persianCalendar = sharedPreferences.getBoolean("persianCalendar", false);
            showUserNameInsteadOfMobile = sharedPreferences.getBoolean("showUserNameInsteadOfMobile", false);
            showStatusIndicator = sharedPreferences.getBoolean("showStatusIndicator", true);
            touchOnUserAvatar = sharedPreferences.getInt("touchOnUserAvatar", 1);
            touchOnGroupAvatar = sharedPreferences.getInt("touchOnGroupAvatar", 1);
            avatarBackgroundDarken = sharedPreferences.getBoolean("avatarBackgroundDarken", false);
            avatarBackgroundBlur = sharedPreferences.getBoolean("avatarBackgroundBlur", false);
            avatarAsDrawerBackground = sharedPreferences.getBoolean("avatarAsDrawerBackground", false);
            unlimitedPinnedDialogs = sharedPreferences.getBoolean("unlimitedPinnedDialogs", false);
            mediaPreview = sharedPreferences.getBoolean("mediaPreview", true);
            showSavedMessageInDialogsAChanger = sharedPreferences.getBoolean("showSavedMessageInDialogsAChanger", false);
            // Int default 0, matching setShowAvatarInsteadOfMenu's putInt.
            showAvatarInsteadOfMenu = sharedPreferences.getInt("showAvatarInsteadOfMenu", 0);
            actionBarShadow = sharedPreferences.getBoolean("actionBarShadow", true);
            tabBarShadow = sharedPreferences.getBoolean("tabBarShadow", true);
            chatPreviewVibrateOnShow = sharedPreferences.getBoolean("chatPreviewVibrateOnShow", false);
            quotationHistoryWasCleared = sharedPreferences.getBoolean("quotationHistoryWasCleared", true);
            chatPreviewType = sharedPreferences.getInt("chatPreviewType", 0);
            enableChatPreview = sharedPreferences.getBoolean("enableChatPreview", true);
            // Dialog-entry flags, all with default true.
            addToFavoriteDialog = sharedPreferences.getBoolean("addToFavoriteDialog", true);
            selectAllRowDialog = sharedPreferences.getBoolean("selectAllRowDialog", true);
            chatPreviewDialog = sharedPreferences.getBoolean("chatPreviewDialog", true);
            chatSettingsDialog = sharedPreferences.getBoolean("chatSettingsDialog", true);
            copyLinkDialog = sharedPreferences.getBoolean("copyLinkDialog", true);
            hideRowDialog = sharedPreferences.getBoolean("hideRowDialog", true);
            lockChatDialog = sharedPreferences.getBoolean("lockChatDialog", true);
            addToGroupOrChannelDialog = sharedPreferences.getBoolean("addToGroupOrChannelDialog", true);
            addToHomeScreenDialog = sharedPreferences.getBoolean("addToHomeScreenDialog", true);
            // Main page flags. The defaults must stay equal to the initializers above, or a fresh
            // install would show different values depending on whether loadConfig had run.
            mainPageIconsProxyIcon = sharedPreferences.getBoolean("mainPageIconsProxyIcon", true);
            mainPageIconsLockAppIcon = sharedPreferences.getBoolean("mainPageIconsLockAppIcon", true);
            mainPageIconsSelectCategory = sharedPreferences.getBoolean("mainPageIconsSelectCategory", false);
            mainPageIconsSearchIcon = sharedPreferences.getBoolean("mainPageIconsSearchIcon", true);
            mainPageIconsMoreIcon = sharedPreferences.getBoolean("mainPageIconsMoreIcon", true);
            mainPageIconsYourProfile = sharedPreferences.getBoolean("mainPageIconsYourProfile", true);
            mainPageIconsArchivedChatsIcon = sharedPreferences.getBoolean("mainPageIconsArchivedChatsIcon", true);
            mainPageIconsTimeLine = sharedPreferences.getBoolean("mainPageIconsTimeLine", true);
            mainPageIconsDownloadManager = sharedPreferences.getBoolean("mainPageIconsDownloadManager", true);
            mainPageIconsFileManager = sharedPreferences.getBoolean("mainPageIconsFileManager", true);
            mainPageIconsMainYourProfile = sharedPreferences.getBoolean("mainPageIconsMainYourProfile", false);
            // Emoji block. emojiPopUpSize defaults to 60 as an int.
            useSystemEmojiRow = sharedPreferences.getBoolean("useSystemEmojiRow", false);
            dontHideStickersTab = sharedPreferences.getBoolean("dontHideStickersTab", false);
            drawSingleBigEmoji = sharedPreferences.getBoolean("drawSingleBigEmoji", false);
            emojiPopUpSize = sharedPreferences.getInt("emojiPopUpSize", 60);
            unlimitedFavoriteStikers = sharedPreferences.getBoolean("unlimitedFavoriteStikers", true);
            defaultShowTypeInContactChange = sharedPreferences.getInt("defaultShowTypeInContactChange", 0);
            notShowedChangesFirstDes = sharedPreferences.getBoolean("notShowedChangesFirstDes", false);

            // Contact-change block. Each change-type flag defaults to true.
            contacttypeInContactChange = sharedPreferences.getInt("contacttypeInContactChange", 0);
            photoChange = sharedPreferences.getBoolean("photoChange", true);
            photoRemoveChange = sharedPreferences.getBoolean("photoRemoveChange", true);
            phoneNumberChange = sharedPreferences.getBoolean("phoneNumberChange", true);
            nameChange = sharedPreferences.getBoolean("nameChange", true);
            usernameChange = sharedPreferences.getBoolean("usernameChange", true);
            blockedChange = sharedPreferences.getBoolean("blockedChange", true);
            unBlockedChange = sharedPreferences.getBoolean("unBlockedChange", true);
            filterContactChange = sharedPreferences.getInt("filterContactChange", 0);
            // Chat screen block. Defaults repeat the initializers one for one.
            showMessageBubble = sharedPreferences.getBoolean("showMessageBubble", true);
            replyWithSwipe = sharedPreferences.getBoolean("replyWithSwipe", true);
            ignoreBlocked = sharedPreferences.getBoolean("ignoreBlocked", false);
            vibrateWhenSwipe = sharedPreferences.getBoolean("vibrateWhenSwipe", true);
            showContactStatusInGroups = sharedPreferences.getBoolean("showContactStatusInGroups", true);
            showUserBio = sharedPreferences.getBoolean("showUserBio", false);
            confirmationBeforeSendAudio = sharedPreferences.getBoolean("confirmationBeforeSendAudio", true);
            confirmationBeforeSendVideo = sharedPreferences.getBoolean("confirmationBeforeSendVideo", true);
            removeMuteUnmuteBar = sharedPreferences.getBoolean("removeMuteUnmuteBar", false);
            showCameraAttach = sharedPreferences.getBoolean("showCameraAttach", false);
            // Int default 80, paired with setPhotoQuality.
            photoQualityRow = sharedPreferences.getInt("photoQualityRow", 80);
            showPhotoQualityBar = sharedPreferences.getBoolean("showPhotoQualityBar", true);
            mapPreviewProvider = sharedPreferences.getInt("mapPreviewProvider", 0);
            disablePhotoSideAction = sharedPreferences.getBoolean("disablePhotoSideAction", true);

            // Chat option flags, all with default true.
            chatOptionProxySettings = sharedPreferences.getBoolean("chatOptionProxySettings", true);
            chatOptionChatSettings = sharedPreferences.getBoolean("chatOptionChatSettings", true);
            chatOptionLockChat = sharedPreferences.getBoolean("chatOptionLockChat", true);
            chatOptionHideChat = sharedPreferences.getBoolean("chatOptionHideChat", true);
            chatOptionVoiceChanger = sharedPreferences.getBoolean("chatOptionVoiceChanger", true);
            chatOptionGoToFirstMessage = sharedPreferences.getBoolean("chatOptionGoToFirstMessage", true);
            chatOptionMessageTranslatore = sharedPreferences.getBoolean("chatOptionMessageTranslatore", true);
            // Message option flags. The two forward keys are read in the opposite order to their
            // field declarations, which has no effect since each read is independent.
            messageOptionCopyPartOfText = sharedPreferences.getBoolean("messageOptionCopyPartOfText", true);
            messageOptionForwardWithQuot = sharedPreferences.getBoolean("messageOptionForwardWithQuot", true);
            messageOptionForwardWithOutQuot = sharedPreferences.getBoolean("messageOptionForwardWithOutQuot", true);
            messageOptionSpecialForward = sharedPreferences.getBoolean("messageOptionSpecialForward", true);
            messageOptionTranslator = sharedPreferences.getBoolean("messageOptionTranslator", true);
            messageOptionAddToDownloadQueue = sharedPreferences.getBoolean("messageOptionAddToDownloadQueue", true);
            messageOptionSaveToCloud = sharedPreferences.getBoolean("messageOptionSaveToCloud", true);
            messageOptionMessageDetail = sharedPreferences.getBoolean("messageOptionMessageDetail", true);

            // Contact list and main menu block. The defaults repeat the initializers, including
            // false for mainMenuDeleteAccount.
            separateMutualContacts = sharedPreferences.getBoolean("separateMutualContacts", true);
            showOnlineContactRow = sharedPreferences.getBoolean("showOnlineContactRow", true);
            touchOnContactAvatar = sharedPreferences.getInt("touchOnContactAvatar", 0);
            filterContactsType = sharedPreferences.getInt("filterContactsType", 0);
            keepOriginalFileName = sharedPreferences.getBoolean("keepOriginalFileName", true);
            turnOffTheApp = sharedPreferences.getBoolean("turnOffTheApp", false);
            mainMenuTurnOff = sharedPreferences.getBoolean("mainMenuTurnOff", true);
            mainMenuSavedMessage = sharedPreferences.getBoolean("mainMenuSavedMessage", true);
            mainMenuNightMode = sharedPreferences.getBoolean("mainMenuNightMode", true);
            mainMenuAddAccount = sharedPreferences.getBoolean("mainMenuAddAccount", true);
            mainMenuSpecialFeature = sharedPreferences.getBoolean("mainMenuSpecialFeature", true);
            mainMenuProxyActivity = sharedPreferences.getBoolean("mainMenuProxyActivity", true);
            mainMenuDownloadManager = sharedPreferences.getBoolean("mainMenuDownloadManager", true);
            mainMenuFavoriteActivity = sharedPreferences.getBoolean("mainMenuFavoriteActivity", true);
            mainMenuFileManager = sharedPreferences.getBoolean("mainMenuFileManager", true);
            mainMenuCategory = sharedPreferences.getBoolean("mainMenuCategory", true);
            mainMenuTimeLine = sharedPreferences.getBoolean("mainMenuTimeLine", true);
            mainMenuFavoriteMessage = sharedPreferences.getBoolean("mainMenuFavoriteMessage", true);
            mainMenuFirstDash = sharedPreferences.getBoolean("mainMenuFirstDash", true);
            mainMenuNewChat = sharedPreferences.getBoolean("mainMenuNewChat", true);
            mainMenuNewGroup = sharedPreferences.getBoolean("mainMenuNewGroup", true);
            mainMenuNewSecreatChat = sharedPreferences.getBoolean("mainMenuNewSecreatChat", true);
            mainMenuNewChannel = sharedPreferences.getBoolean("mainMenuNewChannel", true);
            mainMenuSecondDash = sharedPreferences.getBoolean("mainMenuSecondDash", true);
            mainMenuContact = sharedPreferences.getBoolean("mainMenuContact", true);
            mainMenuContactChange = sharedPreferences.getBoolean("mainMenuContactChange", true);
            mainMenuIdFinder = sharedPreferences.getBoolean("mainMenuIdFinder", true);
            mainMenuProfileMaker = sharedPreferences.getBoolean("mainMenuProfileMaker", true);
            mainMenuSpecialContact = sharedPreferences.getBoolean("mainMenuSpecialContact", true);
            mainMenuCall = sharedPreferences.getBoolean("mainMenuCall", true);
            mainMenuThirdDash = sharedPreferences.getBoolean("mainMenuThirdDash", true);
            mainMenuSettings = sharedPreferences.getBoolean("mainMenuSettings", true);
            mainMenuXTelSettings = sharedPreferences.getBoolean("mainMenuXTelSettings", true);
            mainMenuThemeSettings = sharedPreferences.getBoolean("mainMenuThemeSettings", true);
            mainMenuInviteFriends = sharedPreferences.getBoolean("mainMenuInviteFriends", true);
            mainMenuAbout = sharedPreferences.getBoolean("mainMenuAbout", true);
            mainMenuDeleteAccount = sharedPreferences.getBoolean("mainMenuDeleteAccount", false);
            mainMenuShowAppVersion = sharedPreferences.getBoolean("mainMenuShowAppVersion", true);
            // Both lock-related flags default to false.
            enableHiddenSection = sharedPreferences.getBoolean("enableHiddenSection", false);
            lockChatenableLockChat = sharedPreferences.getBoolean("lockChatenableLockChat", false);

            // Toast block. Size 13, margin 0 and position 1 repeat the initializers.
            toastNotificationSizeRow = sharedPreferences.getInt("toastNotificationSizeRow", 13);
            toastNotificationMarginRow = sharedPreferences.getInt("toastNotificationMarginRow", 0);
            toastNotificationPositionRow = sharedPreferences.getInt("toastNotificationPositionRow", 1);
            dontShowTypingInGroupRow = sharedPreferences.getBoolean("dontShowTypingInGroupRow", false);
            showOnlyFavoriteRow = sharedPreferences.getBoolean("showOnlyFavoriteRow", false);
            overrideNotifWhenPlayingRow = sharedPreferences.getBoolean("overrideNotifWhenPlayingRow", false);
            toastNotifBottomRow = sharedPreferences.getBoolean("toastNotifBottomRow", false);
            enableToastNoticationRow = sharedPreferences.getBoolean("enableToastNoticationRow", false);
            typingStatus = sharedPreferences.getBoolean("typingStatus", false);
            onlineStatus = sharedPreferences.getBoolean("onlineStatus", false);
            offlineStatus = sharedPreferences.getBoolean("offlineStatus", false);
            // The defaults call Theme.getColor again at load time; they are used only when no int
            // has been stored yet.
            toastTextColorPicker = sharedPreferences.getInt("toastTextColorPicker", Theme.getColor("wallet_whiteText"));
            toastBackgroundPicker = sharedPreferences.getInt("toastBackgroundPicker", Theme.getColor("wallet_blackText"));

            // Set last, so any exception above leaves it false and allows a later retry.
            configLoaded = true;
        }
    }

    /**
     * Flips the flag and commits it under "autoSortingChat". With nothing stored the field starts
     * true, so the first call writes false.
     */
    public static void toggleAutoSortingChat() {
        autoSortingChat = !autoSortingChat;
        // getSharedPreferences returns a cached instance per file name within a process, so
        // re-fetching it in every setter is a lookup, not a file read.
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("autoSortingChat", autoSortingChat);
        editor.commit();
    }

    /**
     * Flips folderIconTabs, which starts false, so the first call on a fresh install stores true.
     */
    public static void toggleFolderIconTabs() {
        folderIconTabs = !folderIconTabs;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("folderIconTabs", folderIconTabs);
        editor.commit();
    }

    /**
     * Stores the code as given, with no validation; null passed here removes the key, and the next
     * load falls back to "en".
     */
    public static void setTranslatedLang(String code) {
        default_translate_lang = code;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("default_translate_lang", default_translate_lang);
        editor.commit();
    }

    /**
     * Same pattern as setTranslatedLang but on its own key, so the two language settings never
     * overwrite each other.
     */
    public static void setMTTranslatedLang(String code) {
        mt_translate_lang = code;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("mt_translate_lang", mt_translate_lang);
        editor.commit();
    }

    /**
     * Maps 0 to 1 and every other value to 0; a stored 2 would become 0 on the first call.
     */
    public static void toggleTypeface() {
        typefaceB = typefaceB == 0 ? 1 : 0;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("typefaceB", typefaceB);
        editor.commit();
    }

    /**
     * Stores the int unchecked; passing 3 makes the next start read 3 from "animationType".
     */
    public static void setAnimationType(int type) {
        animationType = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("animationType", animationType);
        editor.commit();
    }

    /**
     * Int overload: writes screenLayout under "screenLayout". The boolean overload below writes a
     * different field and key.
     */
    public static void setScreenLayoutRow(int value) {
        screenLayout = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("screenLayout", screenLayout);
        editor.commit();
    }

    /**
     * Boolean overload: writes isRtl under "isRtl", independent of screenLayout.
     */
    public static void setScreenLayoutRow(boolean value) {
        isRtl = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isRtl", isRtl);
        editor.commit();
    }

    /**
     * Starts false, so the first call stores true under "hideFloatingButtonRow".
     */
    public static void toggleHideFloatingButtonRow() {
        hideFloatingButtonRow = !hideFloatingButtonRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hideFloatingButtonRow", hideFloatingButtonRow);
        editor.commit();
    }

    /**
     * Starts false; each call alternates the stored value under "persianCalendar".
     */
    public static void togglePersianCalendar() {
        persianCalendar = !persianCalendar;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("persianCalendar", persianCalendar);
        editor.commit();
    }

    /**
     * Flips and commits under "showUserNameInsteadOfMobile", which has default false.
     */
    public static void toggleShowUserNameInsteadOfMobile() {
        showUserNameInsteadOfMobile = !showUserNameInsteadOfMobile;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showUserNameInsteadOfMobile", showUserNameInsteadOfMobile);
        editor.commit();
    }

    /**
     * Stores the int as given under "touchOnUserAvatar"; the load default is 1.
     */
    public static void setTouchOnUserAvatar(int type) {
        touchOnUserAvatar = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("touchOnUserAvatar", touchOnUserAvatar);
        editor.commit();
    }

    /**
     * Same as setTouchOnUserAvatar, but for the group key, which also defaults to 1.
     */
    public static void setTouchOnGroupAvatar(int type) {
        touchOnGroupAvatar = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("touchOnGroupAvatar", touchOnGroupAvatar);
        editor.commit();
    }

    /**
     * Int setter for "showAvatarInsteadOfMenu"; the load default is 0.
     */
    public static void setShowAvatarInsteadOfMenu(int type) {
        showAvatarInsteadOfMenu = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("showAvatarInsteadOfMenu", showAvatarInsteadOfMenu);
        editor.commit();
    }

    /**
     * Starts true, so the first call commits false under "actionBarShadow".
     */
    public static void toggleActionBarShadow() {
        actionBarShadow = !actionBarShadow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("actionBarShadow", actionBarShadow);
        editor.commit();
    }

    /**
     * Independent of the action bar flag; starts true and alternates under "tabBarShadow".
     */
    public static void toggleTabBarShadow() {
        tabBarShadow = !tabBarShadow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("tabBarShadow", tabBarShadow);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "chatPreviewVibrateOnShow".
     */
    public static void toggleChatPreviewVibrateOnShow() {
        chatPreviewVibrateOnShow = !chatPreviewVibrateOnShow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chatPreviewVibrateOnShow", chatPreviewVibrateOnShow);
        editor.commit();
    }

    /**
     * Int setter for "chatPreviewType"; the load default is 0.
     */
    public static void setChatPreviewType(int type) {
        chatPreviewType = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("chatPreviewType", chatPreviewType);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false under "selectAllRowDialog".
     */
    public static void toggleSelectAllRowDialog() {
        selectAllRowDialog = !selectAllRowDialog;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("selectAllRowDialog", selectAllRowDialog);
        editor.commit();
    }

    /**
     * Flips "chatPreviewDialog", which is separate from enableChatPreview.
     */
    public static void toggleChatPreviewDialog() {
        chatPreviewDialog = !chatPreviewDialog;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chatPreviewDialog", chatPreviewDialog);
        editor.commit();
    }

    /**
     * Starts true and alternates under "hideRowDialog".
     */
    public static void toggleHideRowDialog() {
        hideRowDialog = !hideRowDialog;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("hideRowDialog", hideRowDialog);
        editor.commit();
    }

    /**
     * Starts true; flips and commits under "addToHomeScreenDialog".
     */
    public static void toggleAddToHomeScreenDialog() {
        addToHomeScreenDialog = !addToHomeScreenDialog;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("addToHomeScreenDialog", addToHomeScreenDialog);
        editor.commit();
    }

    /**
     * Stores the float unchecked under "stickerSize"; the load default is 14.0f.
     */
    public static void setStickerSize(float size) {
        stickerSize = size;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("stickerSize", stickerSize);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true under "useSystemEmojiRow".
     */
    public static void toggleUseSystemEmojiRow() {
        useSystemEmojiRow = !useSystemEmojiRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("useSystemEmojiRow", useSystemEmojiRow);
        editor.commit();
    }

    /**
     * The key is "dontHideStickersTab", without the Row suffix that the method name carries.
     */
    public static void toggleDontHideStickersTabRow() {
        dontHideStickersTab = !dontHideStickersTab;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("dontHideStickersTab", dontHideStickersTab);
        editor.commit();
    }

    /**
     * Like the method above, commits under the field name "drawSingleBigEmoji", not the method
     * name.
     */
    public static void toggleDrawSingleBigEmojiRow() {
        drawSingleBigEmoji = !drawSingleBigEmoji;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("drawSingleBigEmoji", drawSingleBigEmoji);
        editor.commit();
    }

    /**
     * Int setter with no bounds; the load default is 60.
     */
    public static void setEmojiPopUpSizeRow(int value) {
        emojiPopUpSize = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("emojiPopUpSize", emojiPopUpSize);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false under "unlimitedFavoriteStikers".
     */
    public static void toggleUnlimitedFavoriteStikersRow() {
        unlimitedFavoriteStikers = !unlimitedFavoriteStikers;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("unlimitedFavoriteStikers", unlimitedFavoriteStikers);
        editor.commit();
    }

    /**
     * Int setter for "defaultShowTypeInContactChange"; the load default is 0.
     */
    public static void setDefaultShowTypeInContactChange(int type) {
        defaultShowTypeInContactChange = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("defaultShowTypeInContactChange", defaultShowTypeInContactChange);
        editor.commit();
    }

    /**
     * Int setter for "contacttypeInContactChange"; the load default is 0.
     */
    public static void setContacttypeInContactChange(int type) {
        contacttypeInContactChange = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("contacttypeInContactChange", contacttypeInContactChange);
        editor.commit();
    }

    /**
     * The seven change-type toggles from here to toggleUnBlockedChange all start true, so the
     * first call on each stores false.
     */
    public static void togglePhotoChange() {
        photoChange = !photoChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("photoChange", photoChange);
        editor.commit();
    }

    /**
     * Flips "photoRemoveChange", independently of photoChange.
     */
    public static void togglePhotoRemoveChange() {
        photoRemoveChange = !photoRemoveChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("photoRemoveChange", photoRemoveChange);
        editor.commit();
    }

    /**
     * Flips and commits under "phoneNumberChange".
     */
    public static void togglePhoneNumberChange() {
        phoneNumberChange = !phoneNumberChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("phoneNumberChange", phoneNumberChange);
        editor.commit();
    }

    /**
     * Flips and commits under "nameChange".
     */
    public static void toggleNameChange() {
        nameChange = !nameChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("nameChange", nameChange);
        editor.commit();
    }

    /**
     * Flips and commits under "usernameChange".
     */
    public static void toggleUsernameChange() {
        usernameChange = !usernameChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("usernameChange", usernameChange);
        editor.commit();
    }

    /**
     * Blocked and unblocked are kept as two separate flags, so both can be true or both false.
     */
    public static void toggleBlockedChange() {
        blockedChange = !blockedChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("blockedChange", blockedChange);
        editor.commit();
    }

    /**
     * Flips and commits under "unBlockedChange".
     */
    public static void toggleUnBlockedChange() {
        unBlockedChange = !unBlockedChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("unBlockedChange", unBlockedChange);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false under "separateMutualContacts".
     */
    public static void toggleSeparateMutualContacts() {
        separateMutualContacts = !separateMutualContacts;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("separateMutualContacts", separateMutualContacts);
        editor.commit();
    }

    /**
     * Starts true and alternates under "showOnlineContactRow".
     */
    public static void toggleShowOnlineContactRow() {
        showOnlineContactRow = !showOnlineContactRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showOnlineContactRow", showOnlineContactRow);
        editor.commit();
    }

    /**
     * Int setter; this key defaults to 0, unlike the user and group avatar keys.
     */
    public static void setTouchOnContactAvatar(int value) {
        touchOnContactAvatar = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("touchOnContactAvatar", touchOnContactAvatar);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false under "keepOriginalFileName".
     */
    public static void toggleKeepOriginalFileName() {
        keepOriginalFileName = !keepOriginalFileName;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("keepOriginalFileName", keepOriginalFileName);
        editor.commit();
    }

    /**
     * Main menu toggles from here on each flip one flag and commit it under the field name; all of
     * them start true except mainMenuDeleteAccount.
     */
    public static void toggleMainMenuShowAppVersion() {
        mainMenuShowAppVersion = !mainMenuShowAppVersion;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuShowAppVersion", mainMenuShowAppVersion);
        editor.commit();
    }

    /**
     * Starts false, so the first call stores true under "mainMenuDeleteAccount".
     */
    public static void toggleMainMenuDeleteAccount() {
        mainMenuDeleteAccount = !mainMenuDeleteAccount;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuDeleteAccount", mainMenuDeleteAccount);
        editor.commit();
    }

    /**
     * Starts true and alternates under "mainMenuAbout".
     */
    public static void toggleMainMenuAbout() {
        mainMenuAbout = !mainMenuAbout;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuAbout", mainMenuAbout);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuInviteFriends".
     */
    public static void toggleMainMenuInviteFriends() {
        mainMenuInviteFriends = !mainMenuInviteFriends;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuInviteFriends", mainMenuInviteFriends);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuThemeSettings".
     */
    public static void toggleMainMenuThemeSettings() {
        mainMenuThemeSettings = !mainMenuThemeSettings;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuThemeSettings", mainMenuThemeSettings);
        editor.commit();
    }

    /**
     * The method name says Bolt, but it flips mainMenuXTelSettings and commits it under
     * "mainMenuXTelSettings".
     */
    public static void toggleMainMenuBoltSettings() {
        mainMenuXTelSettings = !mainMenuXTelSettings;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuXTelSettings", mainMenuXTelSettings);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuSettings".
     */
    public static void toggleMainMenuSettings() {
        mainMenuSettings = !mainMenuSettings;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuSettings", mainMenuSettings);
        editor.commit();
    }

    /**
     * One of three dash flags; each is toggled on its own.
     */
    public static void toggleMainMenuThirdDash() {
        mainMenuThirdDash = !mainMenuThirdDash;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuThirdDash", mainMenuThirdDash);
        editor.commit();
    }

    /**
     * The method name is plural, but the field and key are the singular "mainMenuCall".
     */
    public static void toggleMainMenuCalls() {
        mainMenuCall = !mainMenuCall;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuCall", mainMenuCall);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuSpecialContact", separately from enableSpecialContact.
     */
    public static void toggleMainMenuSpecialContact() {
        mainMenuSpecialContact = !mainMenuSpecialContact;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuSpecialContact", mainMenuSpecialContact);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuIdFinder".
     */
    public static void toggleMainMenuIdFinder() {
        mainMenuIdFinder = !mainMenuIdFinder;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuIdFinder", mainMenuIdFinder);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuProfileMaker".
     */
    public static void toggleMainMenuProfileMaker() {
        mainMenuProfileMaker = !mainMenuProfileMaker;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuProfileMaker", mainMenuProfileMaker);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuContactChange".
     */
    public static void toggleMainMenuContactChange() {
        mainMenuContactChange = !mainMenuContactChange;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuContactChange", mainMenuContactChange);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuContact".
     */
    public static void toggleMainMenuContact() {
        mainMenuContact = !mainMenuContact;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuContact", mainMenuContact);
        editor.commit();
    }

    /**
     * Second dash flag; starts true and alternates.
     */
    public static void toggleMainMenuSecondDash() {
        mainMenuSecondDash = !mainMenuSecondDash;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuSecondDash", mainMenuSecondDash);
        editor.commit();
    }

    /**
     * The only new-item main menu flag with a toggle here; NewGroup, NewSecreatChat and NewChannel
     * have none.
     */
    public static void toggleMainMenuNewChat() {
        mainMenuNewChat = !mainMenuNewChat;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuNewChat", mainMenuNewChat);
        editor.commit();
    }

    /**
     * First dash flag; starts true and alternates.
     */
    public static void toggleMainMenuFirstDash() {
        mainMenuFirstDash = !mainMenuFirstDash;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuFirstDash", mainMenuFirstDash);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuFavoriteMessage".
     */
    public static void toggleMainMenuFavoriteMessage() {
        mainMenuFavoriteMessage = !mainMenuFavoriteMessage;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuFavoriteMessage", mainMenuFavoriteMessage);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuTimeLine".
     */
    public static void toggleMainMenuTimeLine() {
        mainMenuTimeLine = !mainMenuTimeLine;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuTimeLine", mainMenuTimeLine);
        editor.commit();
    }

    /**
     * The method name is plural, but the key is "mainMenuCategory".
     */
    public static void toggleMainMenuCategories() {
        mainMenuCategory = !mainMenuCategory;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuCategory", mainMenuCategory);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuFileManager".
     */
    public static void toggleMainMenuFileManager() {
        mainMenuFileManager = !mainMenuFileManager;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuFileManager", mainMenuFileManager);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuFavoriteActivity".
     */
    public static void toggleMainMenuFavoriteActivity() {
        mainMenuFavoriteActivity = !mainMenuFavoriteActivity;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuFavoriteActivity", mainMenuFavoriteActivity);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuProxyActivity".
     */
    public static void toggleMainMenuProxyActivity() {
        mainMenuProxyActivity = !mainMenuProxyActivity;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuProxyActivity", mainMenuProxyActivity);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuDownloadManager", separately from the main page flag of the
     * same kind.
     */
    public static void toggleMainMenuDownloadManager() {
        mainMenuDownloadManager = !mainMenuDownloadManager;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuDownloadManager", mainMenuDownloadManager);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuSpecialFeature".
     */
    public static void toggleMainMenuSpecialFeature() {
        mainMenuSpecialFeature = !mainMenuSpecialFeature;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuSpecialFeature", mainMenuSpecialFeature);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuAddAccount".
     */
    public static void toggleMainMenuAddAccount() {
        mainMenuAddAccount = !mainMenuAddAccount;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuAddAccount", mainMenuAddAccount);
        editor.commit();
    }

    /**
     * Flips and commits under "mainMenuNightMode".
     */
    public static void toggleMainMenuNightMode() {
        mainMenuNightMode = !mainMenuNightMode;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuNightMode", mainMenuNightMode);
        editor.commit();
    }

    /**
     * The method name is plural, but the key is "mainMenuSavedMessage".
     */
    public static void toggleMainMenuSavedMessages() {
        mainMenuSavedMessage = !mainMenuSavedMessage;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuSavedMessage", mainMenuSavedMessage);
        editor.commit();
    }

    /**
     * Flips "mainMenuTurnOff", which is separate from the turnOffTheApp flag that only loadConfig
     * touches.
     */
    public static void toggleMainMenuTurnOff() {
        mainMenuTurnOff = !mainMenuTurnOff;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainMenuTurnOff", mainMenuTurnOff);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true under "enableHiddenSection".
     */
    public static void toggleEnableHiddenSection() {
        enableHiddenSection = !enableHiddenSection;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("enableHiddenSection", enableHiddenSection);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "lockChatenableLockChat".
     */
    public static void toggleLockChatenableLockChat() {
        lockChatenableLockChat = !lockChatenableLockChat;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("lockChatenableLockChat", lockChatenableLockChat);
        editor.commit();
    }

    /**
     * Int setter with no range check; the load default is 13.
     */
    public static void setToastNotificationSizeRow(int type) {
        toastNotificationSizeRow = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toastNotificationSizeRow", toastNotificationSizeRow);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true under "enableToastNoticationRow".
     */
    public static void toggleEnableToastNoticationRow() {
        enableToastNoticationRow = !enableToastNoticationRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("enableToastNoticationRow", enableToastNoticationRow);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "dontShowTypingInGroupRow".
     */
    public static void toggleDontShowTypingInGroupRow() {
        dontShowTypingInGroupRow = !dontShowTypingInGroupRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("dontShowTypingInGroupRow", dontShowTypingInGroupRow);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "showOnlyFavoriteRow".
     */
    public static void toggleShowOnlyFavoriteRow() {
        showOnlyFavoriteRow = !showOnlyFavoriteRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showOnlyFavoriteRow", showOnlyFavoriteRow);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "overrideNotifWhenPlayingRow".
     */
    public static void toggleOverrideNotifWhenPlayingRow() {
        overrideNotifWhenPlayingRow = !overrideNotifWhenPlayingRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("overrideNotifWhenPlayingRow", overrideNotifWhenPlayingRow);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "toastNotifBottomRow".
     */
    public static void toggleToastNotifBottomRow() {
        toastNotifBottomRow = !toastNotifBottomRow;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("toastNotifBottomRow", toastNotifBottomRow);
        editor.commit();
    }

    /**
     * Int setter for the toast margin; the load default is 0.
     */
    public static void setToastNotificationMarginRow(int type) {
        toastNotificationMarginRow = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toastNotificationMarginRow", toastNotificationMarginRow);
        editor.commit();
    }

    /**
     * Int setter for the toast position; the load default is 1.
     */
    public static void setToastNotificationPositionRow(int type) {
        toastNotificationPositionRow = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toastNotificationPositionRow", toastNotificationPositionRow);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true under "typingStatus".
     */
    public static void toggleTypingStatus() {
        typingStatus = !typingStatus;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("typingStatus", typingStatus);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "onlineStatus".
     */
    public static void toggleOnlineStatus() {
        onlineStatus = !onlineStatus;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("onlineStatus", onlineStatus);
        editor.commit();
    }

    /**
     * Independent of onlineStatus, so both can be true together.
     */
    public static void toggleOfflineStatus() {
        offlineStatus = !offlineStatus;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("offlineStatus", offlineStatus);
        editor.commit();
    }

    /**
     * Stores the packed color int as given. Once stored, the Theme default in loadConfig is no
     * longer used.
     */
    public static void setToastTextColorPicker(int color) {
        toastTextColorPicker = color;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toastTextColorPicker", toastTextColorPicker);
        editor.commit();
    }

    /**
     * The method name says BackgroundColor, but the field and key are "toastBackgroundPicker".
     */
    public static void setToastBackgroundColorPicker(int color) {
        toastBackgroundPicker = color;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("toastBackgroundPicker", toastBackgroundPicker);
        editor.commit();
    }

    /**
     * Stores the path string unchecked; null removes the key so that the default applies on the
     * next load.
     */
    public static void setBoltPath(String path) {
        boltPath = path;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("boltPath", boltPath);
        editor.commit();
    }

    /**
     * Int setter for "voiceChangerType"; the load default is 0.
     */
    public static void setVoiceChangerType(int type) {
        voiceChangerType = type;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("voiceChangerType", voiceChangerType);
        editor.commit();
    }

    /**
     * Float setter with no bounds; the load default is 3.0f.
     */
    public static void setRecordSpeedThickOrThin(float speed) {
        recordSpeedThickOrThin = speed;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("recordSpeedThickOrThin", recordSpeedThickOrThin);
        editor.commit();
    }

    /**
     * Main page toggles from here each start true except SelectCategory and MainYourProfile; each
     * commits under its field name.
     */
    public static void toggleMainPageIconsProxyIcon() {
        mainPageIconsProxyIcon = !mainPageIconsProxyIcon;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsProxyIcon", mainPageIconsProxyIcon);
        editor.commit();
    }

    /**
     * Flips and commits under "mainPageIconsLockAppIcon".
     */
    public static void toggleMainPageIconsLockAppIcon() {
        mainPageIconsLockAppIcon = !mainPageIconsLockAppIcon;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsLockAppIcon", mainPageIconsLockAppIcon);
        editor.commit();
    }

    /**
     * Starts false, so the first call stores true.
     */
    public static void toggleMainPageIconsSelectCategory() {
        mainPageIconsSelectCategory = !mainPageIconsSelectCategory;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsSelectCategory", mainPageIconsSelectCategory);
        editor.commit();
    }

    /**
     * Flips and commits under "mainPageIconsSearchIcon".
     */
    public static void toggleMainPageIconsSearchIcon() {
        mainPageIconsSearchIcon = !mainPageIconsSearchIcon;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsSearchIcon", mainPageIconsSearchIcon);
        editor.commit();
    }

    /**
     * Separate from mainPageIconsMainYourProfile; starts true.
     */
    public static void toggleMainPageIconsYourProfile() {
        mainPageIconsYourProfile = !mainPageIconsYourProfile;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsYourProfile", mainPageIconsYourProfile);
        editor.commit();
    }

    /**
     * Flips and commits under "mainPageIconsArchivedChatsIcon".
     */
    public static void toggleMainPageIconsArchivedChatsIcon() {
        mainPageIconsArchivedChatsIcon = !mainPageIconsArchivedChatsIcon;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsArchivedChatsIcon", mainPageIconsArchivedChatsIcon);
        editor.commit();
    }

    /**
     * Flips and commits under "mainPageIconsTimeLine".
     */
    public static void toggleMainPageIconsTimeLine() {
        mainPageIconsTimeLine = !mainPageIconsTimeLine;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsTimeLine", mainPageIconsTimeLine);
        editor.commit();
    }

    /**
     * Flips and commits under "mainPageIconsDownloadManager".
     */
    public static void toggleMainPageIconsDownloadManager() {
        mainPageIconsDownloadManager = !mainPageIconsDownloadManager;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsDownloadManager", mainPageIconsDownloadManager);
        editor.commit();
    }

    /**
     * Flips and commits under "mainPageIconsFileManager".
     */
    public static void toggleMainPageIconsFileManager() {
        mainPageIconsFileManager = !mainPageIconsFileManager;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsFileManager", mainPageIconsFileManager);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true under "mainPageIconsMainYourProfile".
     */
    public static void toggleMainPageIconsMainYourProfile() {
        mainPageIconsMainYourProfile = !mainPageIconsMainYourProfile;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mainPageIconsMainYourProfile", mainPageIconsMainYourProfile);
        editor.commit();
    }

    /**
     * Int setter; the key is "mapPreviewProvider", without the Row suffix.
     */
    public static void setMapPreviewProviderRow(int value) {
        mapPreviewProvider = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("mapPreviewProvider", mapPreviewProvider);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false.
     */
    public static void toggleDisablePhotoSideAction() {
        disablePhotoSideAction = !disablePhotoSideAction;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disablePhotoSideAction", disablePhotoSideAction);
        editor.commit();
    }

    /**
     * Starts true and alternates under "showPhotoQualityBar", independently of photoQualityRow.
     */
    public static void toggleShowPhotoQualityBar() {
        showPhotoQualityBar = !showPhotoQualityBar;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showPhotoQualityBar", showPhotoQualityBar);
        editor.commit();
    }

    /**
     * Writes "photoQualityRow" as an int with no clamping; the load default is 80.
     */
    public static void setPhotoQuality(int value) {
        photoQualityRow = value;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("photoQualityRow", photoQualityRow);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "removeMuteUnmuteBar".
     */
    public static void toggleRemoveMuteUnmuteBar() {
        removeMuteUnmuteBar = !removeMuteUnmuteBar;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("removeMuteUnmuteBar", removeMuteUnmuteBar);
        editor.commit();
    }

    /**
     * Audio and video confirmations are separate flags, each starting true.
     */
    public static void toggleConfirmationBeforeSendAudio() {
        confirmationBeforeSendAudio = !confirmationBeforeSendAudio;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("confirmationBeforeSendAudio", confirmationBeforeSendAudio);
        editor.commit();
    }

    /**
     * Flips and commits under "confirmationBeforeSendVideo".
     */
    public static void toggleConfirmationBeforeSendVideo() {
        confirmationBeforeSendVideo = !confirmationBeforeSendVideo;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("confirmationBeforeSendVideo", confirmationBeforeSendVideo);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false.
     */
    public static void toggleShowContactStatusInGroups() {
        showContactStatusInGroups = !showContactStatusInGroups;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showContactStatusInGroups", showContactStatusInGroups);
        editor.commit();
    }

    /**
     * The key is "vibrateWhenSwipe", without the Row suffix; starts true.
     */
    public static void toggleVibrateWhenSwipeRow() {
        vibrateWhenSwipe = !vibrateWhenSwipe;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("vibrateWhenSwipe", vibrateWhenSwipe);
        editor.commit();
    }

    /**
     * Starts true and alternates under "showMessageBubble".
     */
    public static void toggleShowMessageBubble() {
        showMessageBubble = !showMessageBubble;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showMessageBubble", showMessageBubble);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true under "ignoreBlocked".
     */
    public static void toggleIgnoreBlocked() {
        ignoreBlocked = !ignoreBlocked;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ignoreBlocked", ignoreBlocked);
        editor.commit();
    }

    /**
     * Starts true and is separate from vibrateWhenSwipe.
     */
    public static void toggleReplyWithSwipe() {
        replyWithSwipe = !replyWithSwipe;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("replyWithSwipe", replyWithSwipe);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "showUserBio".
     */
    public static void toggleShowUserBio() {
        showUserBio = !showUserBio;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showUserBio", showUserBio);
        editor.commit();
    }

    /**
     * Chat option toggles from here each start true, so the first call stores false.
     */
    public static void toggleChatOptionProxySettings() {
        chatOptionProxySettings = !chatOptionProxySettings;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chatOptionProxySettings", chatOptionProxySettings);
        editor.commit();
    }

    /**
     * Flips and commits under "chatOptionLockChat".
     */
    public static void toggleChatOptionLockChat() {
        chatOptionLockChat = !chatOptionLockChat;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chatOptionLockChat", chatOptionLockChat);
        editor.commit();
    }

    /**
     * Flips and commits under "chatOptionHideChat".
     */
    public static void toggleChatOptionHideChat() {
        chatOptionHideChat = !chatOptionHideChat;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chatOptionHideChat", chatOptionHideChat);
        editor.commit();
    }

    /**
     * Flips and commits under "chatOptionGoToFirstMessage".
     */
    public static void toggleChatOptionGoToFirstMessage() {
        chatOptionGoToFirstMessage = !chatOptionGoToFirstMessage;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("chatOptionGoToFirstMessage", chatOptionGoToFirstMessage);
        editor.commit();
    }

    /**
     * Message option toggles from here each start true and commit under their field names.
     */
    public static void toggleMessageOptionCopyPartOfText() {
        messageOptionCopyPartOfText = !messageOptionCopyPartOfText;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionCopyPartOfText", messageOptionCopyPartOfText);
        editor.commit();
    }

    /**
     * Quoted and unquoted forwarding are separate flags, so disabling one leaves the other as it
     * is.
     */
    public static void toggleMessageOptionForwardWithQuot() {
        messageOptionForwardWithQuot = !messageOptionForwardWithQuot;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionForwardWithQuot", messageOptionForwardWithQuot);
        editor.commit();
    }

    /**
     * Flips and commits under "messageOptionForwardWithOutQuot".
     */
    public static void toggleMessageOptionForwardWithOutQuot() {
        messageOptionForwardWithOutQuot = !messageOptionForwardWithOutQuot;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionForwardWithOutQuot", messageOptionForwardWithOutQuot);
        editor.commit();
    }

    /**
     * Flips and commits under "messageOptionSpecialForward".
     */
    public static void toggleMessageOptionSpecialForward() {
        messageOptionSpecialForward = !messageOptionSpecialForward;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionSpecialForward", messageOptionSpecialForward);
        editor.commit();
    }

    /**
     * Flips and commits under "messageOptionTranslator", separately from
     * chatOptionMessageTranslatore.
     */
    public static void toggleMessageOptionTranslator() {
        messageOptionTranslator = !messageOptionTranslator;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionTranslator", messageOptionTranslator);
        editor.commit();
    }

    /**
     * Flips and commits under "messageOptionAddToDownloadQueue".
     */
    public static void toggleMessageOptionAddToDownloadQueue() {
        messageOptionAddToDownloadQueue = !messageOptionAddToDownloadQueue;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionAddToDownloadQueue", messageOptionAddToDownloadQueue);
        editor.commit();
    }

    /**
     * Flips and commits under "messageOptionSaveToCloud".
     */
    public static void toggleMessageOptionSaveToCloud() {
        messageOptionSaveToCloud = !messageOptionSaveToCloud;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionSaveToCloud", messageOptionSaveToCloud);
        editor.commit();
    }

    /**
     * Flips and commits under "messageOptionMessageDetail".
     */
    public static void toggleMessageOptionMessageDetail() {
        messageOptionMessageDetail = !messageOptionMessageDetail;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("messageOptionMessageDetail", messageOptionMessageDetail);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "enableSpecialContact".
     */
    public static void toggleEnableSpecialContact() {
        enableSpecialContact = !enableSpecialContact;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("enableSpecialContact", enableSpecialContact);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false.
     */
    public static void toggleSettingAccountShown() {
        settingAccountShown = !settingAccountShown;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("settingAccountShown", settingAccountShown);
        editor.commit();
    }

    /**
     * Separate from enableSpecialContact; both start false and flip independently.
     */
    public static void toggleEnableSpecialContactService() {
        enableSpecialContactService = !enableSpecialContactService;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("enableSpecialContactService", enableSpecialContactService);
        editor.commit();
    }

    /**
     * Float setter with no range check; the load default is 12.0f.
     */
    public static void setVoiceChangerTranspose(float transpose) {
        voiceChangerTranspose = transpose;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("voiceChangerTranspose", voiceChangerTranspose);
        editor.commit();
    }

    /**
     * A toggle, not a one-way setter, so calling it twice returns the stored value to false.
     */
    public static void toggleClickedOnRateButton() {
        clickedOnRateButton = !clickedOnRateButton;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("clickedOnRateButton", clickedOnRateButton);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false under "showProxySponsor".
     */
    public static void toggleShowProxySponsor() {
        showProxySponsor = !showProxySponsor;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showProxySponsor", showProxySponsor);
        editor.commit();
    }

    /**
     * Starts false; the first call stores true.
     */
    public static void toggleShowSmartProxyChanger() {
        showSmartProxyChanger = !showSmartProxyChanger;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("showSmartProxyChanger", showSmartProxyChanger);
        editor.commit();
    }

    /**
     * Takes the new value directly instead of flipping it, so repeated calls with the same
     * argument are harmless.
     */
    public static void setDownloadJustToday(boolean justToday) {
        downloadJustToday = justToday;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadJustToday", downloadJustToday);
        editor.commit();
    }

    /**
     * Weekday setters from here take the value directly; each key defaults to true.
     */
    public static void setDownloadSaturday(boolean enabled) {
        downloadSaturday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadSaturday", downloadSaturday);
        editor.commit();
    }

    /**
     * Stores the Sunday flag under "downloadSunday".
     */
    public static void setDownloadSunday(boolean enabled) {
        downloadSunday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadSunday", downloadSunday);
        editor.commit();
    }

    /**
     * Stores the Monday flag under "downloadMonday".
     */
    public static void setDownloadMonday(boolean enabled) {
        downloadMonday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadMonday", downloadMonday);
        editor.commit();
    }

    /**
     * Stores the Tuesday flag under "downloadTuesday".
     */
    public static void setDownloadTuesday(boolean enabled) {
        downloadTuesday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadTuesday", downloadTuesday);
        editor.commit();
    }

    /**
     * Stores the Wednesday flag under "downloadWednesday".
     */
    public static void setDownloadWednesday(boolean enabled) {
        downloadWednesday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadWednesday", downloadWednesday);
        editor.commit();
    }

    /**
     * Stores the Thursday flag under "downloadThursday".
     */
    public static void setDownloadThursday(boolean enabled) {
        downloadThursday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadThursday", downloadThursday);
        editor.commit();
    }

    /**
     * Stores the Friday flag under "downloadFriday".
     */
    public static void setDownloadFriday(boolean enabled) {
        downloadFriday = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadFriday", downloadFriday);
        editor.commit();
    }

    /**
     * Stores the hour as given with no 0 to 23 check; the key spelling is "downloadStarthour".
     */
    public static void setDownloadStartHour(int hour) {
        downloadStarthour = hour;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("downloadStarthour", downloadStarthour);
        editor.commit();
    }

    /**
     * Stores the minute as given with no 0 to 59 check.
     */
    public static void setDownloadStartMinute(int minute) {
        downloadStartMinute = minute;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("downloadStartMinute", downloadStartMinute);
        editor.commit();
    }

    /**
     * Stores under "downloadEndhour". No check ties the end time to the start time, so an end
     * earlier than the start is accepted.
     */
    public static void setDownloadEndhour(int selectedHour) {
        downloadEndhour = selectedHour;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("downloadEndhour", downloadEndhour);
        editor.commit();
    }

    /**
     * Stores the end minute as given, unchecked.
     */
    public static void setDownloadEndMinute(int minute) {
        downloadEndMinute = minute;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("downloadEndMinute", downloadEndMinute);
        editor.commit();
    }

    /**
     * Stores the value directly; it does not touch disableWifi.
     */
    public static void setEnableWifi(boolean enabled) {
        enableWifi = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("enableWifi", enableWifi);
        editor.commit();
    }

    /**
     * Stores the value directly; it does not touch enableWifi.
     */
    public static void setDisableWifi(boolean enabled) {
        disableWifi = enabled;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("disableWifi", disableWifi);
        editor.commit();
    }

    /**
     * A toggle with default false; the first call stores true.
     */
    public static void toggleDownloadReceiver() {
        downloadReceiver = !downloadReceiver;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadReceiver", downloadReceiver);
        editor.commit();
    }

    /**
     * Takes the state directly and commits it, so the value outlives the process until it is set
     * to false again.
     */
    public static void setDownloadRunning(boolean running) {
        downloadRunning = running;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("downloadRunning", downloadRunning);
        editor.commit();
    }

    /**
     * Returns the cached list when it has entries and otherwise loads it first. An emptied list is
     * therefore reloaded from storage on the next call rather than returned empty.
     */
    public static ArrayList<ChatSortData> getSortDataArrayList() {
        if (sortDataArrayList != null && !sortDataArrayList.isEmpty()) {
            return sortDataArrayList;
        }
        loadChatSortList();
        return sortDataArrayList;
    }

    /**
     * Rebuilds sortDataArrayList from the Base64 string under "chat_sort_list" in the configName
     * file, or from the default array when nothing is stored. It also recomputes enabledTabCount
     * as a side effect.
     */
    public static void loadChatSortList() {
        // Reset before counting, so the count reflects only the list built by this call.
        enabledTabCount = 0;
        // This reassigns the shared preferences field to the configName file. After this call,
        // containValue, removeValue and setLongValue act on that file instead of the "config" file
        // chosen in the static block.
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // The list is cleared in place, so any caller still holding the instance sees it refilled
        // rather than replaced.
        sortDataArrayList.clear();
        String data_list = preferences.getString("chat_sort_list", null);
        // A null or empty string both take the default branch below.
        if (!TextUtils.isEmpty(data_list)) {
            // DEFAULT decoding accepts the NO_WRAP output written by saveChatSortList.
            byte[] bytes = Base64.decode(data_list, Base64.DEFAULT);
            SerializedData buffer = new SerializedData(bytes);
            // The leading int32 is the entry count written by saveChatSortList; a count of 0 or
            // less leaves the list empty with enabledTabCount 0.
            int count = buffer.readInt32(false);
            for (int a = 0; a < count; ++a) {
                // Java evaluates the arguments left to right, so the reads follow the write order
                // in saveChatSortList: text, outline, filled, order, type, enabled, id. Reordering
                // the writes or these arguments would shift every later field.
                ChatSortData chatSortData = new ChatSortData(buffer.readString(false), buffer.readInt32(false), buffer.readInt32(false), buffer.readInt32(false), buffer.readInt32(false), buffer.readBool(false),buffer.readInt32(false));
                sortDataArrayList.add(chatSortData);
                // For example, six stored entries with two disabled give enabledTabCount 4.
                if (chatSortData.enabled) {
                    enabledTabCount++;
                }
            }
            // Releases the buffer once every entry has been read.
            buffer.cleanup();
        } else {
            // The list holds the same objects as chat_sort_data_array, so changing an entry's
            // fields also changes the static default array.
            sortDataArrayList.addAll(Arrays.asList(MyConfig.chat_sort_data_array));
            // Uses the size without checking the flags; every default entry is enabled, so this
            // gives 6.
            enabledTabCount = sortDataArrayList.size();
        }
    }

    /**
     * Serializes the current list as a count followed by each entry's fields, stores it as Base64
     * and then reloads. The reload replaces the entries with fresh objects and refreshes
     * enabledTabCount.
     */
    public static void saveChatSortList() {
        SerializedData serializedData = new SerializedData();
        // Going through the getter loads the list first if it is empty, so saving before any load
        // writes the defaults rather than a count of 0.
        int len = getSortDataArrayList().size();
        serializedData.writeInt32(len);
        for (int a = 0; a < len; ++a) {
            // Reads the field directly; the getter call above has already made sure it is filled.
            ChatSortData chatSortData = sortDataArrayList.get(a);
            // The label text is stored along with everything else, so later loads use the saved
            // text, not a fresh LocaleController lookup.
            serializedData.writeString(chatSortData.text);
            serializedData.writeInt32(chatSortData.res_outline);
            serializedData.writeInt32(chatSortData.res_filled);
            serializedData.writeInt32(chatSortData.order);
            serializedData.writeInt32(chatSortData.type);
            serializedData.writeBool(chatSortData.enabled);
            serializedData.writeInt32(chatSortData.id);
        }
        // Reopens configName before writing, which also repoints the shared preferences field used
        // by containValue and removeValue.
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // NO_WRAP keeps the string on one line, and loadChatSortList decodes it with DEFAULT.
        preferences.edit().putString("chat_sort_list", Base64.encodeToString(serializedData.toByteArray(), Base64.NO_WRAP)).commit();
        serializedData.cleanup();
        // Reloading swaps the list contents for newly built objects, so references callers hold to
        // old entries no longer belong to the list.
        loadChatSortList();
    }

    /**
     * Set before the load runs, so loadFilterList reads storage at most once per process, even if
     * that first read fails partway.
     */
    private static boolean filterListLoaded;

    /**
     * Builds currentFilterSparseArray from "filter_lists" in the configName file. The stored
     * format is a count followed by one id and pos pair per entry.
     */
    public static void loadFilterList() {
        if (filterListLoaded) {
            return;
        } else {
            // Setting the flag at the start means a second call made during or after a failed read
            // still returns immediately.
            filterListLoaded = true;
        }
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        // A new empty map is created even when nothing is stored, so after this call the array is
        // never null.
        currentFilterSparseArray = new SparseArray<>();
        String data_list = preferences.getString("filter_lists", null);
        if (!TextUtils.isEmpty(data_list)) {
            byte[] bytes = Base64.decode(data_list, Base64.DEFAULT);
            SerializedData buffer = new SerializedData(bytes);
            // Count of id and pos pairs, as written by saveFilterList.
            int count = buffer.readInt32(false);
            for (int a = 0; a < count; ++a) {
                // The id is read before pos, matching the order of the writes in saveFilterList.
                FilterPos filterPos = new FilterPos(buffer.readInt32(false), buffer.readInt32(false));
                // Keyed by id, so a repeated id keeps only the last pair read.
                currentFilterSparseArray.put(filterPos.id, filterPos);
            }
            buffer.cleanup();
        }
    }

    /**
     * Puts the entry by id, replacing any earlier entry with that id, then saves the whole map.
     * Needs loadFilterList to have run so the map exists.
     */
    public static void addFilter(FilterPos filterPos) {
        currentFilterSparseArray.put(filterPos.id, filterPos);

        // Rewrites every stored pair, not just the new one.
        saveFilterList();
    }

    /**
     * Writes the size and then each id and pos in the map's own key order, which SparseArray keeps
     * ascending.
     */
    public static void saveFilterList() {
        SerializedData serializedData = new SerializedData();
        int len = currentFilterSparseArray.size();
        serializedData.writeInt32(len);
        // Reads the size on each pass; the loop does not change the map, so this equals len.
        for (int a = 0; a < currentFilterSparseArray.size(); ++a) {
            int keyId = currentFilterSparseArray.keyAt(a);
            // Looks up by key rather than using valueAt, which gives the same entry as index a.
            FilterPos filterPos = currentFilterSparseArray.get(keyId);
            serializedData.writeInt32(filterPos.id);
            serializedData.writeInt32(filterPos.pos);
        }

        // Like saveChatSortList, this repoints the shared preferences field to configName before
        // writing.
        preferences = ApplicationLoader.applicationContext.getSharedPreferences(configName, Context.MODE_PRIVATE);
        preferences.edit().putString("filter_lists", Base64.encodeToString(serializedData.toByteArray(), Base64.NO_WRAP)).commit();
        serializedData.cleanup();
    }

    /**
     * Scans the list in order and returns the first entry whose id matches, or null. With the
     * default list, 103 finds the Channels entry and 99 returns null.
     */
    public static ChatSortData getSortDataById(int id) {
        for (ChatSortData data : getSortDataArrayList()) {
            if (data.id == id) {
                return data;
            }

        }
        return null;
    }

    /**
     * Starts false; the first call stores true under "avatarBackgroundDarken".
     */
    public static void toggleAvatarBackgroundDarken() {
        avatarBackgroundDarken = !avatarBackgroundDarken;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("avatarBackgroundDarken", avatarBackgroundDarken);
        editor.commit();
    }

    /**
     * Separate from the darken flag, so both can be on together.
     */
    public static void toggleAvatarBackgroundBlur() {
        avatarBackgroundBlur = !avatarBackgroundBlur;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("avatarBackgroundBlur", avatarBackgroundBlur);
        editor.commit();
    }

    /**
     * Starts false; flips and commits under "avatarAsDrawerBackground".
     */
    public static void toggleAvatarAsDrawerBackground() {
        avatarAsDrawerBackground = !avatarAsDrawerBackground;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("avatarAsDrawerBackground", avatarAsDrawerBackground);
        editor.commit();
    }
    /**
     * Starts false; the first call stores true under "unlimitedPinnedDialogs".
     */
    public static void toggleUnlimitedPinnedDialogs() {
        unlimitedPinnedDialogs = !unlimitedPinnedDialogs;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("unlimitedPinnedDialogs", unlimitedPinnedDialogs);
        editor.commit();
    }

    /**
     * Starts true; the first call stores false under "mediaPreview".
     */
    public static void toggleMediaPreview() {
        mediaPreview = !mediaPreview;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("mediaPreview", mediaPreview);
        editor.commit();
    }

    /**
     * Int setter with no range check; the load default is 0.
     */
    public static void setAccessTypeHiddenSection(int accessTypeHidden) {
        accessTypeHiddenSection = accessTypeHidden;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("accessTypeHiddenSection", accessTypeHiddenSection);
        editor.commit();
    }

    /**
     * Stores the seconds as given; 0 or negative values are accepted. The load default is 6.
     */
    public static void setEnterTimeInSeconds(int seconds) {
        enterTimeInSeconds = seconds;
        SharedPreferences preferences = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("enterTimeInSeconds", enterTimeInSeconds);
        editor.commit();
    }

    /**
     * One sort entry: label, two drawable ids, order, type, enabled and id. Every field is public
     * and mutable, and saveChatSortList writes them in a fixed order that loadChatSortList must
     * read back in the same order.
     */
    public static class ChatSortData {
        public ChatSortData(String text, int res_outline, int res_filled, int order, int type, boolean enabled,int id) {
            this.text = text;
            this.res_outline = res_outline;
            this.res_filled = res_filled;
            this.order = order;
            this.type = type;
            this.id = id;
            this.enabled = enabled;
        }

        /**
         * Leaves text null and every number at 0. Saving such an entry writes a null label into
         * the stream.
         */
        public ChatSortData() {
        }

        /**
         * Both drawable fields hold resource ids, which can change between builds because they are
         * stored as plain ints.
         */
        public int res_outline;
        public String text;
        public int res_filled;
        public int order;
        public int type;
        public int id;
        public boolean enabled;
    }

    /**
     * Pairs an id with a position. loadFilterList, addFilter and saveFilterList key the map by id,
     * so the same id never appears twice.
     */
    public static class FilterPos {
        public FilterPos(int id, int pos) {
            this.id = id;
            this.pos = pos;
        }

        public int id;
        public int pos;

        /**
         * Shows both fields, for example FilterPos{id=5, pos=2}.
         */
        @Override
        public String toString() {
            return "FilterPos{" +
                    "id=" + id +
                    ", pos=" + pos +
                    '}';
        }
    }

}
