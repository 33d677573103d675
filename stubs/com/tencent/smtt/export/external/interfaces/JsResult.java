// Stand-in for TBS's JsResult: a pending JavaScript dialog answer (the app never answers one).
package com.tencent.smtt.export.external.interfaces;

public interface JsResult { }
