/*
 * Audio media types, each a name, MIME type and file extension. The name is stored lowercased, so
 * "MP3" becomes "mp3", and the kind-0 factory matches on all three.
 */
package vcard.types;

public final class AudioType extends MediaType {
    public static final TypeFactory FACTORY = new TypeFactory(AudioType.class, 0);


    public AudioType(String str, String str2, String str3) {
        super(str, str2, str3);
    }

    static {
        new AudioType("AAC", "audio/aac", "aac");
        new AudioType("MIDI", "audio/midi", "mid");
        new AudioType("MP3", "audio/mp3", "mp3");
        new AudioType("MPEG", "audio/mpeg", "mpeg");
        new AudioType("OGG", "audio/ogg", "ogg");
        new AudioType("WAV", "audio/wav", "wav");
    }
}
