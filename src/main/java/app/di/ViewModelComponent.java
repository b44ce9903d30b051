package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.viewmodel.ViewModelLifecycle;
import components.ManagedComponent;

/**
 * One component per view model. It holds the SavedStateHandle and 26 factories with ids 0 to 25,
 * each bound to this instance.
 */
public final class ViewModelComponent implements ViewModelLifecycle, ManagedComponent {
  public final SingletonComponent singletonComponent;

  public final SavedStateHandle savedStateHandle;

  /**
   * The field suffix matches the id passed at construction: factoryProvider uses 0 and
   * factoryProviderN uses N. The next new factory would take id 26.
   */
  public final ViewModelFactory factoryProvider;

  public final ViewModelFactory factoryProvider1;

  public final ViewModelFactory factoryProvider2;

  public final ViewModelFactory factoryProvider3;

  public final ViewModelFactory factoryProvider4;

  public final ViewModelFactory factoryProvider5;

  public final ViewModelFactory factoryProvider6;

  public final ViewModelFactory factoryProvider7;

  public final ViewModelFactory factoryProvider8;

  public final ViewModelFactory factoryProvider9;

  public final ViewModelFactory factoryProvider10;

  public final ViewModelFactory factoryProvider11;

  public final ViewModelFactory factoryProvider12;

  public final ViewModelFactory factoryProvider13;

  public final ViewModelFactory factoryProvider14;

  public final ViewModelFactory factoryProvider15;

  public final ViewModelFactory factoryProvider16;

  public final ViewModelFactory factoryProvider17;

  public final ViewModelFactory factoryProvider18;

  public final ViewModelFactory factoryProvider19;

  public final ViewModelFactory factoryProvider20;

  public final ViewModelFactory factoryProvider21;

  public final ViewModelFactory factoryProvider22;

  public final ViewModelFactory factoryProvider23;

  public final ViewModelFactory factoryProvider24;

  public final ViewModelFactory factoryProvider25;

  public ViewModelComponent(SingletonComponent singletonComponentParam,
      ActivityRetainedComponent activityRetainedComponentParam,
      SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponentParam;
    this.savedStateHandle = savedStateHandleParam;
    // savedStateHandle is assigned above, before this escapes to the factories. Keep that order,
    // or a factory reading the component during construction would see null.
    this.factoryProvider = new ViewModelFactory(singletonComponentParam, this, 0);
    this.factoryProvider1 = new ViewModelFactory(singletonComponentParam, this, 1);
    this.factoryProvider2 = new ViewModelFactory(singletonComponentParam, this, 2);
    this.factoryProvider3 = new ViewModelFactory(singletonComponentParam, this, 3);
    this.factoryProvider4 = new ViewModelFactory(singletonComponentParam, this, 4);
    this.factoryProvider5 = new ViewModelFactory(singletonComponentParam, this, 5);
    this.factoryProvider6 = new ViewModelFactory(singletonComponentParam, this, 6);
    this.factoryProvider7 = new ViewModelFactory(singletonComponentParam, this, 7);
    this.factoryProvider8 = new ViewModelFactory(singletonComponentParam, this, 8);
    this.factoryProvider9 = new ViewModelFactory(singletonComponentParam, this, 9);
    this.factoryProvider10 = new ViewModelFactory(singletonComponentParam, this, 10);
    this.factoryProvider11 = new ViewModelFactory(singletonComponentParam, this, 11);
    this.factoryProvider12 = new ViewModelFactory(singletonComponentParam, this, 12);
    this.factoryProvider13 = new ViewModelFactory(singletonComponentParam, this, 13);
    this.factoryProvider14 = new ViewModelFactory(singletonComponentParam, this, 14);
    this.factoryProvider15 = new ViewModelFactory(singletonComponentParam, this, 15);
    this.factoryProvider16 = new ViewModelFactory(singletonComponentParam, this, 16);
    this.factoryProvider17 = new ViewModelFactory(singletonComponentParam, this, 17);
    this.factoryProvider18 = new ViewModelFactory(singletonComponentParam, this, 18);
    this.factoryProvider19 = new ViewModelFactory(singletonComponentParam, this, 19);
    this.factoryProvider20 = new ViewModelFactory(singletonComponentParam, this, 20);
    this.factoryProvider21 = new ViewModelFactory(singletonComponentParam, this, 21);
    this.factoryProvider22 = new ViewModelFactory(singletonComponentParam, this, 22);
    this.factoryProvider23 = new ViewModelFactory(singletonComponentParam, this, 23);
    this.factoryProvider24 = new ViewModelFactory(singletonComponentParam, this, 24);
    this.factoryProvider25 = new ViewModelFactory(singletonComponentParam, this, 25);
  }
}
