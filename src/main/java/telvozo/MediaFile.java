package telvozo;

/**
 * Local Media tag (ID3 / MP4 tag /..) or external resource. 
 * 
 * See AudioTags
 * 
 */
public interface MediaFile extends TrackInfo {

	
	/**
	 * @return true if the data must not be modified
	 */
	public boolean isReadOnly();
	
}
