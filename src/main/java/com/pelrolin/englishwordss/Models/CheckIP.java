package com.pelrolin.englishwordss.Models;

/**
 * Body of APIInterface.checkIpValid; no caller reads a member of it.
 */
public class CheckIP {
}
