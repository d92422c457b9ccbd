package sample.gautam.com.live247stream;

import java.io.Serializable;

/**
 * One entry of the station's show schedule. MainActivity hands its list to TvChannel in a Bundle,
 * so it is Serializable.
 */
public class Show implements Serializable {
}
