/*
 * Binds the photo, name and work views of CellPerson by id, failing through findRequiredView when
 * any of them is absent; reset drops all three references.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

public class CellPerson$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CellPerson target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.foto, "field 'prFoto'");
    target.prFoto = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.full_name, "field 'prFullName'");
    target.prFullName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.work, "field 'prWork'");
    target.prWork = ((TextView)view);
  }
  
  /**
   * After reset, the cell must be injected again before its views are used.
   */
  public static void reset(CellPerson target)
  {
    target.prFoto = null;
    target.prFullName = null;
    target.prWork = null;
  }
}
