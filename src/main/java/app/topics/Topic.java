/*
 * Value object for an ad topic made of a taxonomy version, a model version and a topic code. Two
 * topics are equal exactly when all three fields match.
 */
package app.topics;

import app.util.AdUtils;

public final class Topic {

    public final long taxonomyVersion;

    public final long modelVersion;

    public final int topicCode;

    public Topic(long taxonomyVersion, long modelVersion, int topicCode) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Topic)) {
            return false;
        }
        Topic topic = (Topic) other;
        return this.taxonomyVersion == topic.taxonomyVersion
                && this.modelVersion == topic.modelVersion
                && this.topicCode == topic.topicCode;
    }

    @Override
    public final int hashCode() {
        // Starts from the taxonomy version's hash times 31, mixes in the model version through a
        // helper, then adds the topic code's hash.
        return Integer.hashCode(this.topicCode)
                + com.google.android.gms.internal.play_billing.a_2.d(
                        this.modelVersion,
                        Long.hashCode(this.taxonomyVersion) * 31,
                        31);
    }

    @Override
    public final String toString() {
        // Collects the field labels and values in one builder, then AdUtils adds the topic code,
        // the closing text and the leading prefix.
        StringBuilder b = new StringBuilder("TaxonomyVersion=");
        b.append(this.taxonomyVersion);
        b.append(", ModelVersion=");
        b.append(this.modelVersion);
        b.append(", TopicCode=");
        return AdUtils.concat("Topic { ", AdUtils.appendAndToString(b, this.topicCode, " }"));
    }
}
