/*
 * Narrows BaseStore so that its second type argument must be a UiState.
 */
package app.ui.contract;

import state.UiState;
import store.BaseStore;

public interface Presenter<R, T extends UiState> extends BaseStore<R, T> {}
