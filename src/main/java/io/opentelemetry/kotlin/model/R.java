package io.opentelemetry.kotlin.model;

public final class R {
}
