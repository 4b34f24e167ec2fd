/*
 * A group of search results that also carries the token for the next page and poll data. isLast is
 * derived from the token, so a null token marks the final page. clone, equals and hashCode carry
 * the token along with the base group state.
 */
package com.zennetec.sdk.rest.models.application.report.documents.templates;

import com.zennetec.sdk.rest.bodies.PollData;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class SearchGroup<I extends SGVItem> extends SGVGroup<I> {
  @SerializedName("NextPageToken")
  String nextPageToken;

  @SerializedName("PollData")
  PollData pollData;

  /**
   * Package-private no-argument constructor, used when rebuilding from a parcel.
   */
  SearchGroup() {}

  public SearchGroup(final SGVGroup<I> group, final String nextPageToken, final PollData pollData) {
    super(group);
    this.nextPageToken = nextPageToken;
    this.pollData = pollData;
  }

  @Override
  public SearchGroup<I> clone() {
    // The copy shares the same PollData object as the original.
    return new SearchGroup<>(super.clone(), this.nextPageToken, this.pollData);
  }

  public String getNextPageToken() {
    return nextPageToken;
  }

  public PollData getPollData() {
    return pollData;
  }

  @Override
  public boolean isLast() {
    return nextPageToken == null;
  }

  public void setNextPageToken(final String nextPageToken) {
    this.nextPageToken = nextPageToken;
  }

  public void setPollData(final PollData pollData) {
    this.pollData = pollData;
  }

  @Override
  public boolean equals(final Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    if (!super.equals(object)) {
      return false;
    }
    final SearchGroup<?> that = (SearchGroup<?>) object;
    // pollData is not compared, so groups that differ only in poll data are equal.
    return Objects.equals(nextPageToken, that.nextPageToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), nextPageToken);
  }
}
