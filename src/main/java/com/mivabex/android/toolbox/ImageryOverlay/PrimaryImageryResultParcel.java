/*
 * Copies one imagery grid element's type, image URL, bounding edges, tau and timestamp into a
 * Parcelable so it can be passed through an Android Parcel. writeToParcel and the Parcel
 * constructor must read and write fields in exactly the same order. The enum is stored as its
 * ordinal, with -1 standing for null.
 */
package com.mivabex.android.toolbox.ImageryOverlay;

import android.os.Parcel;
import android.os.Parcelable;

import com.mivabex.android.basemap.model.IteratedImageryTypeEnum;
import com.mivabex.android.toolbox.view.chooser.ImageryGridElementViewModel;

/**
 * An object for packing up operating results for primary imagery into an Android “Parcel”
 */

public class PrimaryImageryResultParcel implements Parcelable {

    public IteratedImageryTypeEnum which;
    public String           imageUrl;
    public double           n;
    public double           s;
    public double           e;
    public double           w;
    public int              tau;
    public long             timeStamp;

    public PrimaryImageryResultParcel(ImageryGridElementViewModel model ) {
        which       = model.imageryType;
        // Throws NullPointerException if the model has no image path, because new String(null) is
        // not allowed.
        imageUrl    = new String( model.imagePath );
        n           = model.n;
        s           = model.s;
        e           = model.e;
        w           = model.w;
        tau         = model.tau;
        timeStamp   = model.epochTimeStamp;
    }



    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (tau, n, s, w, e, url, type, timestamp) must match the Parcel constructor
        // exactly; note that w is written before e.
        dest.writeInt(         this.tau         );
        dest.writeDouble(      this.n           );
        dest.writeDouble(      this.s           );
        dest.writeDouble(      this.w           );
        dest.writeDouble(      this.e           );
        dest.writeString(      this.imageUrl    );
        // Storing the ordinal means the reader only gets the right value if the enum constants
        // stay in the same order; for example, ordinal 2 maps back to values()[2].
        dest.writeInt(this.which == null ? -1 : this.which.ordinal());
        dest.writeLong(   this.timeStamp   );
    }

    protected PrimaryImageryResultParcel(Parcel in) {
        this.tau       = in.readInt();
        this.n         = in.readDouble();
        this.s         = in.readDouble();
        this.w         = in.readDouble();
        this.e         = in.readDouble();
        this.imageUrl  = in.readString();
        int tmpWhich = in.readInt();
        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        this.which = tmpWhich == -1 ? null : IteratedImageryTypeEnum.values()[tmpWhich];
        this.timeStamp   = in.readLong();
    }

    public static final Parcelable.Creator<PrimaryImageryResultParcel> CREATOR = new Parcelable.Creator<PrimaryImageryResultParcel>() {
        @Override
        public PrimaryImageryResultParcel createFromParcel(Parcel source) {
            return new PrimaryImageryResultParcel(source);
        }

        @Override
        public PrimaryImageryResultParcel[] newArray(int size) {
            return new PrimaryImageryResultParcel[size];
        }
    };
}
