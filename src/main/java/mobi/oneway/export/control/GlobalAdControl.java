/*
 * Applies one mute setting to every channel AdManager returns; a null channel list makes the call
 * do nothing.
 */
package mobi.oneway.export.control;

import java.util.List;

import mobi.oneway.export.channel.AdChannel;
import mobi.oneway.export.channel.AdManager;

public class GlobalAdControl {

    public static void setMuted(boolean value) {

        List<AdChannel> channels = AdManager.getAllChannels();
        if(channels != null) {

            for (AdChannel channel : channels) {
                channel.setMuted(value);
            }
        }
    }
}
