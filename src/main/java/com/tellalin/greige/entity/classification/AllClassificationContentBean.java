package com.tellalin.greige.entity.classification;

/**
 * A top-level category with its sons (the same fields as a son); returned in an Intent by the
 * classification screen.
 */
public class AllClassificationContentBean extends AllSonListBean {
}
