/*
 * Displays one credited person: syncUIStateWithModel sets the photo from a drawable resource id
 * and fills in the name and work text, and prepareForReuse clears the photo before the cell shows
 * another person.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.model.ModelCredits;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;

@Layout(R.layout.adapter_item_face_person)
public class CellPerson
extends AbstractCell<ModelCredits.Person>
{

    @InjectView(R.id.foto)
    ImageView prFoto;

    @InjectView(R.id.full_name)
    TextView prFullName;

    @InjectView(R.id.work)
    TextView prWork;

    public CellPerson(View view) {
        super(view);
    }

    @Override
    protected void syncUIStateWithModel() {
        ModelCredits.Person person = getModelObject();
        // getId_foto is passed as a drawable resource id, so it must name an existing resource.
        prFoto.setImageResource(person.getId_foto());
        prFullName.setText(person.getFullName());
        prWork.setText(person.getWork());
    }

    @Override
    public void prepareForReuse() {
        // Clears the bitmap so that a recycled cell does not show the previous person's photo
        // before the next sync.
        prFoto.setImageBitmap(null);
    }
}
