package com.google.mlkit.nl.smartreply.internal;

import java.util.Comparator;

/** Used to sort candidate model creators by their priorities. */
public final class PriorityComparator implements Comparator<PredictorModelCreator> {

  public static final PriorityComparator INSTANCE = new PriorityComparator();

  private PriorityComparator() {
    // Hide constructor to enforce using the instance above.
  }

  @Override
  public final int compare(PredictorModelCreator a, PredictorModelCreator b) {
    // A higher priority compares greater, so Collections.max picks it. For example, 100 against 50
    // gives 50.
    return a.getPriority() - b.getPriority();
  }
}
