/*
 * Binds the five text views of CellCreditsInformation from a root object through ButterKnife's
 * Finder and routes clicks on the website view to openWebsite. reset nulls the same five fields so
 * that the cell holds no view references afterwards.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrotor.market.R;

public class CellCreditsInformation$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final CellCreditsInformation target, Object source)
  {
    // findRequiredView fails with an error naming the field when the layout lacks the id, so every
    // id used here must exist in the cell's layout.
    View view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = ((TextView)view);
    view = finder.findRequiredView(source, R.id.title_desc, "field 'title_desc'");
    target.title_desc = ((TextView)view);
    view = finder.findRequiredView(source, R.id.website, "field 'website' and method 'openWebsite'");
    target.website = ((TextView)view);
    // target is final so that this anonymous listener can call openWebsite; the debouncing
    // listener drops a repeat click that arrives before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.openWebsite(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.title_web, "field 'title_web'");
    target.title_web = ((TextView)view);
    view = finder.findRequiredView(source, R.id.version_app, "field 'version_app'");
    target.version_app = ((TextView)view);
  }
  
  public static void reset(CellCreditsInformation target)
  {
    target.description = null;
    target.title_desc = null;
    target.website = null;
    target.title_web = null;
    target.version_app = null;
  }
}
