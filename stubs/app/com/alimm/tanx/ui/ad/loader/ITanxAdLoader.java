/* Stand-in for the Tanx ad SDK (an outside ad network, not served by any registry): an ad loader. */
package com.alimm.tanx.ui.ad.loader;

import com.alimm.tanx.core.ad.loader.ITanxRequestLoader;

public interface ITanxAdLoader extends ITanxRequestLoader {
    /** Frees the loader's ads: pending answers and later ad events are dropped. */
    void destroy();
}
