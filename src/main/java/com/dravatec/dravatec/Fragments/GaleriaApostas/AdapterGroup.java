/*
 * Titled group of MyDataGaleria items for the expandable list library. It is built either from a
 * title and an item list or restored from a Parcel.
 */
package com.dravatec.dravatec.Fragments.GaleriaApostas;

import android.os.Parcel;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class AdapterGroup extends ExpandableGroup<MyDataGaleria>{


    public AdapterGroup(String title, List<MyDataGaleria> items) {
        super(title, items);
    }

    public AdapterGroup(Parcel in) {
        super(in);
    }

}
