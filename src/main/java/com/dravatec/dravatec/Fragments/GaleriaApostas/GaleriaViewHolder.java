/*
 * Child row holder for the expandable gallery list. onBind receives one MyDataGaleria item and the
 * group it belongs to, and branches on that group's title, checking for "Android" first and then
 * "iOS".
 */
package com.dravatec.dravatec.Fragments.GaleriaApostas;

import android.view.View;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class GaleriaViewHolder extends ChildViewHolder {

    private TextView phoneName;

    public GaleriaViewHolder(View itemView) {
        super(itemView);

    }

    public void onBind(MyDataGaleria phone, ExpandableGroup group){


        if(!group.getTitle().equals("Android")){

            if(group.getTitle().equals("iOS")){

            }

        }
    }

}
