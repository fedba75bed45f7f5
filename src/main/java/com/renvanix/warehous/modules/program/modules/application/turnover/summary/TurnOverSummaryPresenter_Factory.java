/*
 * Supplies TurnOverSummaryPresenter instances for dependency injection. create returns one shared
 * factory held in a nested holder class, and every get call builds a new presenter through the
 * no-argument constructor.
 */
package com.renvanix.warehous.modules.program.modules.application.turnover.summary;

import dagger.internal.Factory;

public final class TurnOverSummaryPresenter_Factory implements Factory<TurnOverSummaryPresenter> {
	@Override
	public TurnOverSummaryPresenter get() {
		return provideInstance();
	}

	public static TurnOverSummaryPresenter provideInstance() {
		return newTurnOverSummaryPresenter();
	}

	public static TurnOverSummaryPresenter_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static TurnOverSummaryPresenter newTurnOverSummaryPresenter() {
		return new TurnOverSummaryPresenter();
	}

	/**
	 * The holder class defers creating the shared factory until create first reads INSTANCE.
	 */
	private static final class InstanceHolder {
		private static final TurnOverSummaryPresenter_Factory INSTANCE = new TurnOverSummaryPresenter_Factory();
	}
}
