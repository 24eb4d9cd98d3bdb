/*
 * Supplies the static content of the credits screen as one list: a title entry, one person entry
 * per team member, then an information entry. Its view interface combines list editing with the
 * base view contract.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.R;
import com.cyrotor.market.model.ModelCredits;

import java.util.ArrayList;
import java.util.List;

public class CreditsFragmentPM
        extends BasePresentation<CreditsFragmentPM.View> {

	public CreditsFragmentPM(CreditsFragmentPM.View view) {
        super(view);
	}

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Builds a new list on each call. The three arrays are paired by index and the loop runs over
     * fullname, so avatar_Id and work need at least as many entries or
     * ArrayIndexOutOfBoundsException is thrown. With four entries in each array the list holds six
     * items.
     */
    public List<ModelCredits> getData(){
        List<ModelCredits> creditsList = new ArrayList<>();

        int[] avatar_Id = new int[]{
                R.drawable.ic_anatoliy_avatar,
                R.drawable.ic_eldar_avatar,
                R.drawable.ic_vladislav_avatar,
                R.drawable.sergiy_soroka_avatar
        };

        String[] fullname = new String[] {
                "Alex Morgan",
                "Jamie Parker",
                "Taylor Reed",
                "Casey Brooks"
        };

        String[] work = new String[]{
                "Concept and project managment",
                "Development and bugtracking",
                "App and watch faces design",
                "Watch face design"
        };

        creditsList.add(new ModelCredits.Title());
        for(int i = 0; i < fullname.length; i++){
            creditsList.add(new ModelCredits.Person(avatar_Id[i],fullname[i],work[i]));
        }
        creditsList.add(new ModelCredits.CreditsInformation("", "www.shop.example", "3.0.2"));
        return creditsList;
    }

    public interface View extends AdapterView<ModelCredits>,BasePresentation.View<CreditsFragmentPM>{

    }
}
