package com.cyrotor.market.dagger;

/**
 * Событие завершения восстановления истории покупок
 */
public class PurchaseHistoryRestoredEvent {
}
