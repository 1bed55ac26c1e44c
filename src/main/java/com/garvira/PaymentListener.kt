package com.garvira

/** Listens to the payment events of PaymentEventHolder. */
interface PaymentListener
