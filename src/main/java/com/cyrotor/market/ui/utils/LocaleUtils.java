/*
 * Switches the app's locale from a language code and reports the default locale's language.
 */
package com.cyrotor.market.ui.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtils {
    /**
     * An empty code leaves the locale unchanged. The two Chinese variants and pt_BR map to locales
     * that carry a region, and any other string is taken as a bare language code such as "de".
     */
    public static void changeLang(String lang, Context context) {
        if (lang.equalsIgnoreCase(""))
            return;
        Locale myLocale;

        if(lang.equals("zh_SIMPLIFIED")) {
            myLocale = Locale.SIMPLIFIED_CHINESE;
        }
        else if(lang.equals("zh_TRADITIONAL")) {
            myLocale = Locale.TRADITIONAL_CHINESE;
        }
        else if(lang.equals("pt_BR")) {
            myLocale = new Locale("pt", "BR");
        }else{
            myLocale = new Locale(lang);
        }

        // Sets both the JVM default and the resources configuration, so strings loaded later use
        // the new locale.
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());

    }

    /**
     * Returns the JVM default locale's language, e.g. "pt" after changeLang("pt_BR").
     */
    public static String currentLocale(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        Locale defLocale = Locale.getDefault();
        return defLocale.getLanguage();
    }
}
