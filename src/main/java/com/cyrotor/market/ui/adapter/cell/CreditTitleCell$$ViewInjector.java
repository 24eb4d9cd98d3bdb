/*
 * Binds the single title view of CreditTitleCell and nulls it on reset.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class CreditTitleCell$$ViewInjector
{
  /**
   * Fails through findRequiredView when textView_title is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, CreditTitleCell target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.textView_title, "field 'title'");
    target.title = ((TextView)view);
  }
  
  public static void reset(CreditTitleCell target)
  {
    target.title = null;
  }
}
