package com.dravatec.dravatec.Fragments.GaleriaApostas;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdapterGroupTest {

    @Test
    public void aGroupIsRebuiltWithItsTitleAndItemsFromAParcel() {
        AdapterGroup group = new AdapterGroup("Futebol", Arrays.asList(new MyDataGaleria("Aposta 1"), new MyDataGaleria("Aposta 4")));
        Parcel parcel = Parcel.obtain();
        group.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        AdapterGroup rebuilt = new AdapterGroup(parcel);
        assertEquals("Futebol", rebuilt.getTitle());
        assertEquals(2, rebuilt.getItemCount());
        assertEquals("Aposta 4", rebuilt.getItems().get(1).name);
    }
}
