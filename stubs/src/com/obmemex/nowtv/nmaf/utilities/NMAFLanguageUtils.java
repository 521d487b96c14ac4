// Stand-in for the maker's NMAF SDK (not in the tree, served by no registry): the language module.
// It answers the device's language.
package com.obmemex.nowtv.nmaf.utilities;

import com.obmemex.nowtv.nmaf.core.NMAFBaseModule;
import com.obmemex.nowtv.nmaf.core.NMAFFramework;
import java.util.Locale;

public class NMAFLanguageUtils extends NMAFBaseModule {
    public static NMAFLanguageUtils getSharedInstance() {
        return NMAFFramework.getSharedInstance().getModule(NMAFLanguageUtils.class);
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
