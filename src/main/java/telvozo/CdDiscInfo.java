/*
 * Holds metadata for one audio CD and derives per-track lengths from a whitespace-separated disc
 * query. setRawQuery splits the query, stores its last token as the offset and the tokens between
 * the second and the last as frame offsets. getTrackLength then turns neighbouring frame offsets
 * into milliseconds at 75 frames per second. The text fields and the track list are plain holders
 * set by callers.
 */
package telvozo;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CdDiscInfo {

    private String discId;
    private String rawQuery;
    private ArrayList tracks;
    private String title;
    private String artist;
    private String album;
    private String genre;
    private String year;
    private String comment;
    private String discNumber;
    private String label;
    /**
     * Total length taken from the query's last token; getTrackLength treats it as seconds when
     * sizing the last track.
     */
    private long offset;
    private String discType;
    /**
     * Start positions of the tracks in frames, filled only by setRawQuery; null until a non-empty
     * query has been set.
     */
    private int[] frameOffsets;


    private Logger logger=Logger.getLogger(getClass().getName());

    public long getOffset() {
                return offset;
        }

    public void setOffset(long offset) {
                this.offset=offset;
        }

    public String getDiscType() {
        return this.discType;
    }

    public void setDiscType(String discType) {
        this.discType=discType;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId=discId;
    }

    public int getTrackCount() {
        // Needs setTracks to have been called first; with no list set, tracks is null and this
        // throws NullPointerException.
        return tracks.size();
    }


    public void setTracks(ArrayList tracks) {
        this.tracks=tracks;
    }

    public ArrayList getTracks() {
        return tracks;
    }

    public String getRawQuery() {
        return rawQuery;
    }

    public void setRawQuery(String rawQuery) {
        this.rawQuery=rawQuery;

        // An empty query keeps the previous offset and frame offsets; a null query throws at
        // equals.
        if (rawQuery.equals("")) {
            return;
        }

        String[] offsetsAsStrings=rawQuery.split("\\s+");
        try {
            // Example: "id 3 150 20000 40000 600" splits into six tokens, so offset becomes 600
            // and frameOffsets becomes [150, 20000, 40000]. If the last token does not parse,
            // offset keeps its previous value and only a warning is logged.
            offset=Integer.parseInt(offsetsAsStrings[offsetsAsStrings.length-1]);
        } catch (NumberFormatException nfe) {
            logger.log(Level.WARNING,"Wrong offset format = " + offsetsAsStrings[offsetsAsStrings.length-1],nfe);
            logger.log(Level.WARNING,"CDDBQuery = " + rawQuery);
        }

        // The two leading tokens and the one trailing token are not frame offsets, so the array is
        // three shorter than the token count; fewer than three tokens makes the size negative and
        // throws NegativeArraySizeException.
        frameOffsets=new int[offsetsAsStrings.length-3] ;
        // skip the first two entries and the last one
        for (int i=2;i<offsetsAsStrings.length-1;i++) {
            try {
                // A token that does not parse leaves its slot at 0.
                frameOffsets[i-2]=Integer.parseInt(offsetsAsStrings[i]);
            } catch (NumberFormatException nfe) {
                logger.log(Level.WARNING,"Wrong offset format = " + offsetsAsStrings[i],nfe);
            }
        }
    }

    public int[] getFrameOffsets() {
        return frameOffsets;
    }

    public void setTitle1(String title) {
        this.title=title;
    }

    public String getAlbum() {
        return album;
    }

    public void setArtist(String artist) {
        this.artist=artist;
    }

    public void setAlbum(String album) {
        this.album=album;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre=genre;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year=year;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment=comment;
    }

    public String getDiscNumber() {
        return discNumber;
    }

    public void setDiscNumber(String discNumber) {
        this.discNumber=discNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label=label;
    }

    public String getArtist() {
        return this.artist;
    }

    public String getTitle() {
        return this.title;
    }

    public String toString() {
        return String.format("Title:%s (CD-ID:%s / CDDBQuery:%s)",this.title,this.discId,this.rawQuery);
    }

    public long getTrackLength(int i) {
        // Returns 0 before any query has been parsed and -1 for an index outside the frame
        // offsets.
        if (frameOffsets==null) {
            return 0;
        }
        if ((i<0) || (i>=frameOffsets.length)) {
            return -1;
        } else {
            // last track
            if (i==frameOffsets.length-1) {
                // The last track has no following offset, so its end is the total offset in
                // seconds: with offset 600 and a start of 40000 frames, 40000/75 truncates to 533,
                // giving (600 - 533) * 1000 = 67000 ms.
                return (this.offset-(frameOffsets[i]/75))*1000;
            }
            int csLength=frameOffsets[i+1]-frameOffsets[i];
            // Integer division truncates to whole seconds before scaling: 20000 - 150 = 19850
            // frames, 19850/75 = 264, giving 264000 ms.
            return  (csLength/75)*1000;
        }

    }

}
