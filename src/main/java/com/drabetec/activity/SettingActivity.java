/*
 * Shows a preference screen built from an XML resource, with a custom header row whose back button
 * closes the activity. On creation it fills the summaries of the list and multi-select options
 * from stored values, and it shows the native library version and the app version. Afterwards,
 * onPreferenceChange refreshes a summary each time a value changes, and it accepts every change so
 * that the preference framework stores it.
 */
package com.drabetec.activity;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.MultiSelectListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.drabetec.R;
import com.drabetec.instance.SharedPrefCfgInstance;
import com.drabetec.so.InvokeSoLib;
import com.drabetec.so.struct.OFVersionParam;
import com.drabetec.view.PreferenceHead;

import java.io.UnsupportedEncodingException;
import java.util.Set;

/**
 * 支持的配置项 1. 授权服务器设置 2. 项目配置 3. 监测类型配置
 *
 */
public class SettingActivity extends PreferenceActivity implements Preference.OnPreferenceChangeListener {
    private Preference mAppVersion;
    private Preference mVersionInfo;
    EditTextPreference mUrl;
    EditTextPreference mProjectId;
    ListPreference mBestPhCount;
    ListPreference mIsOpenTick;
    ListPreference mDiffictltLevel;
    ListPreference mActionCount;
    MultiSelectListPreference mActionOptions;
    /**
     * The default shared preferences of this app, read when building the action-type summary.
     */
    SharedPreferences mPreferences;

    /**
     * The header is given order -1 so it sorts ahead of the preferences loaded from XML.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.activity_setting);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        PreferenceHead head = new PreferenceHead(this);
        head.setOnBackButtonClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SettingActivity.this.finish();
            }
        });
        head.setOrder(-1); // 放在最前
        getPreferenceScreen().addPreference(head);

        // 初始化不同监测项的选定状态
        initPreference();

        // 获取SO库版本号
        if (InvokeSoLib.getInstance() != null) {
            // The native library fills a version struct. Its description bytes are decoded as
            // GB2312, and the description stays empty if the charset is unsupported.
            OFVersionParam versionParam = new OFVersionParam();
            InvokeSoLib.getInstance().getVersion(versionParam);
            String description = "";
            try {
                description = new String(versionParam.strDescription, "gb2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String versionNumber = versionParam.iVersion1 + "." + versionParam.iVersion2 + "."
                    + versionParam.iVersion3 + "." + versionParam.iVersion4;
            String data = versionNumber + "\n" + description;
            mVersionInfo.setSummary(data);
        }

        PackageInfo info = null;
        PackageManager packageManager = this.getPackageManager();
        try {
            info = packageManager.getPackageInfo(this.getPackageName(),
                    0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The app version name is taken from the package manager's info for this package.
        mAppVersion.setSummary(info.versionName);
    }

    /**
     * Looks up each preference by its string-resource key and sets its first summary. Change
     * listeners for the action options are attached only after initTypeFromSharedPreferences has
     * set their starting summary.
     */
    private void initPreference() {
        mUrl = (EditTextPreference) findPreference(getResources().
                getString(R.string.server_address_key));
        mProjectId = (EditTextPreference) findPreference(getResources().
                getString(R.string.project_id_key));

        mBestPhCount = (ListPreference) findPreference(getResources().
                getString(R.string.bestphoto_count_key));
        // The best-photo count is reset to its first entry each time this screen is created.
        mBestPhCount.setValueIndex(0);
        mBestPhCount.setOnPreferenceChangeListener(this);

        mIsOpenTick = (ListPreference) findPreference(getResources().
                getString(R.string.is_open_tick_key));
        mIsOpenTick.setOnPreferenceChangeListener(this);

        // SO库及APP版本号
        mVersionInfo = findPreference(getResources().
                getString(R.string.version_info_key));
        mAppVersion = findPreference(getResources().
                getString(R.string.app_version_key));
        // 操作次数
        mActionCount = (ListPreference) findPreference(getResources().
                getString(R.string.action_count_options_key));
        // The summary is the stored action count followed by "次", for example "3次".
        mActionCount.setSummary(SharedPrefCfgInstance.getInstance()
                .getActionCount() +
                        "次");
        mDiffictltLevel = (ListPreference) findPreference(getResources().
                getString(R.string.difficulty_level_options_key));
        String levelValue = "";
        // Levels 0, 1 and 2 map to the easy, normal and hard labels. Any other stored value leaves
        // the summary empty.
        switch (SharedPrefCfgInstance.getInstance().getDiffLevel()) {
            case 0:
                levelValue = "简单";
                break;
            case 1:
                levelValue = "普通";
                break;
            case 2:
                levelValue = "困难";
                break;
        }
        mDiffictltLevel.setSummary(levelValue);


        mActionOptions = (MultiSelectListPreference) findPreference(getResources().
                getString(R.string.action_options_key));
        initTypeFromSharedPreferences();

        mActionCount.setOnPreferenceChangeListener(this);
        mDiffictltLevel.setOnPreferenceChangeListener(this);
        mActionOptions.setOnPreferenceChangeListener(this);
    }

    /**
     * 加载监测类型数据
     */
    private void initTypeFromSharedPreferences() {
        // Builds the summary by appending the entry label at each stored value's index, followed
        // by a space. When no set is stored the summary is left untouched, and an empty set gives
        // a null summary.
        Set<String> actionTypes = mPreferences.
                getStringSet(getResources().getString(R.string.action_options_key), null);
        if (actionTypes != null) {
            CharSequence[] actions = mActionOptions.getEntries();
            String summary = null;
            for (String value : actionTypes) {
                int position = mActionOptions.findIndexOfValue(value);
                if (summary == null) summary = "";
                summary += actions[position] + " ";
            }
            mActionOptions.setSummary(summary);
        }
    }

    /**
     * For the four list preferences, the summary becomes the entry label whose index matches the
     * new value. Returning true lets every change be saved.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        /*
		 * 根据参数key选择操作的项
		 */

        if (preference.getKey().equals(getString(R.string.bestphoto_count_key))) {
            ListPreference lp = (ListPreference) preference;
            preference.setSummary(lp.getEntries()[lp.findIndexOfValue((String) newValue)]);
        }
        if (preference.getKey().equals(getString(R.string.is_open_tick_key))) {
            ListPreference lp = (ListPreference) preference;
            preference.setSummary(lp.getEntries()[lp.findIndexOfValue((String) newValue)]);
        }
        if (preference.getKey().equals(getString(R.string.action_count_options_key))) {
            ListPreference lp = (ListPreference) preference;
            preference.setSummary(lp.getEntries()[lp.findIndexOfValue((String) newValue)]);
        }

        if (preference.getKey().equals(getString(R.string.difficulty_level_options_key))) {
            ListPreference lp = (ListPreference) preference;
            preference.setSummary(lp.getEntries()[lp.findIndexOfValue((String) newValue)]);
        }
        // 动作类型
        if (preference.getKey().equals(getString(R.string.action_options_key))) {
            // An empty selection is still accepted and saved. The toast only tells the user that
            // no selection means three default actions.
            @SuppressWarnings("unchecked")
            Set<String> set = (Set<String>) newValue;
            String sum = getActionTypeSum(set);
            if (set.size() == 0) {
                Toast.makeText(getApplicationContext(), "不选默认为三个动作", Toast.LENGTH_SHORT).show();
            }
            ((MultiSelectListPreference) preference).setValues(set);
            preference.setSummary(sum);
        }
        return true;
    }

    /**
     * 统计选定类型
     *
     * @return 类型描述
     */
    private String getActionTypeSum(Set<String> actionTypes) {
        // Maps each selected value to a label: 1 is blink, 2 is open mouth and 4 is raise head.
        // Other values add nothing. For example, {"1","4"} gives the two labels, each followed by
        // a space, in the set's iteration order.
        String sum = "";
        for (String string : actionTypes) {
            int key = Integer.parseInt(string);
            switch (key) {
                case 1:
                    sum += "眨眼 ";
                    break;
                case 2:
                    sum += "张嘴 ";
                    break;
                case 4:
                    sum += "抬头 ";
                    break;

            }
        }
        return sum;
    }


}
