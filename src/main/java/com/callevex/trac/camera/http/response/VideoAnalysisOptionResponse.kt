/*
 * Carries filter categories for video analysis and can pass through an Android Parcel: eight
 * nullable lists of VideoFilterEventBean plus the nullable shootName string. writeToParcel
 * flattens the fields in a fixed order. The nested Creator, exposed as CREATOR, reads them back in
 * that same order and rebuilds an instance through the primary constructor. Each list travels as a
 * presence flag, a size and then its elements, so any change to field order or encoding must be
 * made on both sides together.
 */
package com.callevex.trac.camera.http.response

import android.os.Parcel
import android.os.Parcelable

import com.callevex.trac.camera.bean.VideoFilterEventBean

/**
 * As a data class, its equals, hashCode, toString and copy cover all nine constructor properties;
 * copy shares the same list objects rather than duplicating them.
 */
data class VideoAnalysisOptionResponse(
    var teamAndUsers: MutableList<VideoFilterEventBean>? = null,
    var shoot: MutableList<VideoFilterEventBean>? = null,
    var shootName: String? = null,
    var offensive: MutableList<VideoFilterEventBean>? = null,
    var defence: MutableList<VideoFilterEventBean>? = null,
    var foul: MutableList<VideoFilterEventBean>? = null,
    var quarter: MutableList<VideoFilterEventBean>? = null,
    var tactic: MutableList<VideoFilterEventBean>? = null,
    var offenceRound: MutableList<VideoFilterEventBean>? = null
) : Parcelable {
    /**
     * Returns 0, declaring no file descriptors among the parceled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the flag 0. A non-null list writes 1, then its size, then each
        // element, so an empty list becomes 1, 0 and reads back as an empty list rather than null.
        if (teamAndUsers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because teamAndUsers is a mutable property, so Kotlin does not
            // smart-cast it after the null check.
            parcel.writeInt(teamAndUsers!!.size)
            // Elements are written back to back with no separators, so the reader can tell where
            // the list ends only from the size written above.
            teamAndUsers?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (shoot == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shoot!!.size)
            shoot?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // shootName sits between shoot and offensive in the stream, and createFromParcel reads it
        // at that same position.
        parcel.writeString(shootName)
        // For example, offensive holding two beans writes 1, 2, then both beans' payloads in list
        // order.
        if (offensive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offensive!!.size)
            offensive?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (defence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(defence!!.size)
            defence?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (foul == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(foul!!.size)
            foul?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (quarter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quarter!!.size)
            quarter?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (tactic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tactic!!.size)
            tactic?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (offenceRound == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offenceRound!!.size)
            offenceRound?.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<VideoAnalysisOptionResponse> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. Each element is read with
         * VideoFilterEventBean.CREATOR, so that read must consume exactly what the bean's
         * writeToParcel emitted, or every later field is read from the wrong offset.
         */
        override fun createFromParcel(parcel: Parcel): VideoAnalysisOptionResponse {
            // A flag of 0 yields null; any other flag is followed by a size and that many
            // elements.
            val teamAndUsers: MutableList<VideoFilterEventBean>? =
                if (parcel.readInt() == 0) null else {
                    // MutableList(size) runs the initializer for indices 0 up to size - 1 in
                    // order, so the beans are taken from the parcel in the order they were
                    // written.
                    MutableList(parcel.readInt()) {
                        VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                    }
                }
            val shoot: MutableList<VideoFilterEventBean>? =
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                    }
                }
            // readString returns null when writeString was given null, so a null shootName
            // survives the round trip.
            val shootName: String? = parcel.readString()
            val offensive: MutableList<VideoFilterEventBean>? =
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                    }
                }
            val defence: MutableList<VideoFilterEventBean>? =
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                    }
                }
            val foul: MutableList<VideoFilterEventBean>? = if (parcel.readInt() == 0) null else
                MutableList(parcel.readInt()) {
                    VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                }

            val quarter: MutableList<VideoFilterEventBean>? =
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                    }
                }

            val tactic: MutableList<VideoFilterEventBean>? = if (parcel.readInt() == 0) null else
                MutableList(parcel.readInt()) {
                    VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                }
            val offenceRound: MutableList<VideoFilterEventBean>? =
                if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) {
                        VideoFilterEventBean.CREATOR.createFromParcel(parcel)
                    }
                }
            // Arguments are passed by position, so they must follow the primary constructor's
            // parameter order.
            return VideoAnalysisOptionResponse(
                teamAndUsers,
                shoot,
                shootName,
                offensive,
                defence,
                foul,
                quarter,
                tactic,
                offenceRound
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as Parcelable.Creator
         * expects for typed array reads.
         */
        override fun newArray(size: Int): Array<VideoAnalysisOptionResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoAnalysisOptionResponse> = Creator()
    }
}
