/*
 * Builds four lookup tables that turn a WorkManager enum constant's ordinal into a small case
 * number, so a switch over WorkInfo.State, BackoffPolicy, NetworkType or OutOfQuotaPolicy can jump
 * on an int. Each table is sized to its enum's constant count and filled once in the static
 * initializer when the class loads. Code switching on these enums indexes the matching table with
 * the constant's ordinal.
 */
package enums;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

/** Ordinal lookup tables used by switches over WorkManager enums. */
public abstract class WorkEnumSwitchMaps {
    public static final int[] $SwitchMap$androidx$work$WorkInfo$State;
    public static final int[] $SwitchMap$androidx$work$BackoffPolicy;
    public static final int[] $SwitchMap$androidx$work$NetworkType;
    public static final int[] $SwitchMap$androidx$work$OutOfQuotaPolicy;

    static {
        // Case numbers start at 1; any slot left unset keeps the default 0, which matches no case,
        // so the switch takes its default branch. For example, a switch on RUNNING reads
        // stateMap[RUNNING.ordinal()], gets 2, and runs the second case.
        int[] stateMap = new int[WorkInfo.State.values().length];
        // NoSuchFieldError is caught so that a constant absent from the WorkManager library
        // present at run time leaves its slot at 0 instead of failing class initialization.
        try {
            stateMap[WorkInfo.State.ENQUEUED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.RUNNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.SUCCEEDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.BLOCKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[WorkInfo.State.CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$WorkInfo$State = stateMap;
        int[] backoffMap = new int[BackoffPolicy.values().length];
        try {
            backoffMap[BackoffPolicy.EXPONENTIAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backoffMap[BackoffPolicy.LINEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$BackoffPolicy = backoffMap;
        // Same scheme: NOT_REQUIRED gets 1 and each following constant the next number, up to
        // METERED at 5.
        int[] networkMap = new int[NetworkType.values().length];
        try {
            networkMap[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            networkMap[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$NetworkType = networkMap;
        int[] quotaPolicyMap = new int[OutOfQuotaPolicy.values().length];
        try {
            quotaPolicyMap[OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            quotaPolicyMap[OutOfQuotaPolicy.DROP_WORK_REQUEST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$work$OutOfQuotaPolicy = quotaPolicyMap;
    }
}
