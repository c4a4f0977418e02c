/*
 * Minimal base class for page adapters. Subclasses report the page count and match views to page
 * objects, and they must override instantiateItem and destroyItem, whose defaults throw. Each
 * instance owns its own DataSetObservable, created in the constructor.
 */
package pager;

import android.database.DataSetObservable;
import android.view.View;
import android.view.ViewGroup;

/*
 * 轻量级适配器抽象类
 */
public abstract class ItemPagerAdapter {
    public final DataSetObservable dataSetObservable;

    public abstract boolean isViewFromObject(View view, Object obj);

    public abstract int getCount();

    /**
     * The default throws UnsupportedOperationException, so a subclass without this override fails
     * the first time a page is created.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    public void destroyItem(ViewGroup container, int position, Object object){
        throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    public ItemPagerAdapter() {
        this.dataSetObservable = new DataSetObservable();
    }
}
