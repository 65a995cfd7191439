-- Tables of the metrics platform (MySQL/MariaDB). Columns follow the entities: MyBatis-Plus maps camelCase
-- properties to snake_case columns. Ids are AUTO_INCREMENT, so callers set mybatis-plus id-type auto.

-- Data-source links: DataSourceLink has no @TableName, so MyBatis-Plus names its table after the class.
CREATE TABLE data_source_link (
    id INT AUTO_INCREMENT PRIMARY KEY,
    tenant_sid BIGINT,
    data_source_type INT,
    connection_mode INT,
    created_id VARCHAR(255)
);

CREATE TABLE imp_data_dimension (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dimension_name VARCHAR(255),
    data_type VARCHAR(255),
    data_source_info TEXT,
    tenant_sid BIGINT,
    data_source_link_id INT,
    dimension_code VARCHAR(255),
    dir_id BIGINT,
    name_zh VARCHAR(255),
    name_en VARCHAR(255),
    bus_type INT,
    manager VARCHAR(255),
    basic_data_type INT,
    del_flag INT,
    description TEXT,
    updater_name VARCHAR(255),
    creator_name VARCHAR(255),
    manager_name VARCHAR(255),
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_data_dimension_select (
    id INT AUTO_INCREMENT PRIMARY KEY,
    source_type INT,
    model_code VARCHAR(255),
    model_name VARCHAR(255),
    table_code VARCHAR(255),
    table_name VARCHAR(255),
    field_code VARCHAR(255),
    field_name VARCHAR(255),
    tenant_sid BIGINT,
    data_type VARCHAR(255),
    field_description VARCHAR(255),
    app_id INT,
    dimension_id INT,
    dataset_id INT,
    label VARCHAR(255),
    basic_type VARCHAR(255),
    main_dim INT,
    del_flag INT,
    extend_dataset_id INT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_data_dimension_select_hs (
    id INT AUTO_INCREMENT PRIMARY KEY,
    dimension_id INT,
    app_id INT,
    dataset_id INT,
    extend_dataset_id INT,
    field_code VARCHAR(255),
    field_name VARCHAR(255),
    field_description VARCHAR(255),
    basic_type VARCHAR(255),
    main_dim INT,
    tenant_sid BIGINT,
    creator_name VARCHAR(255),
    updater_name VARCHAR(255),
    del_flag INT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_data_measure (
    id INT AUTO_INCREMENT PRIMARY KEY,
    number_decimals INT,
    number_unit INT,
    number_thousand INT,
    currency_symbol INT,
    currency_decimals INT,
    currency_unit INT,
    currency_thousand INT,
    percentage_decimals INT,
    percentage_thousand INT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_dimension_directory (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    directory_name VARCHAR(255),
    parent_id BIGINT,
    order_num DOUBLE,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_directory (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    directory_name VARCHAR(255),
    parent_id BIGINT,
    order_num DOUBLE,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Headers of the tables made from uploaded Excel/CSV files, per tenant and user (no entity names it).
CREATE TABLE imp_excel_header (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    file_name VARCHAR(255),
    table_name VARCHAR(255),
    colum_name VARCHAR(255),
    colum_type TEXT,
    type_enum INT,
    col_x VARCHAR(255),
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

-- The function catalogue for expressions: code, args (single or multi) per database type (no entity names it).
CREATE TABLE imp_function (
    id INT AUTO_INCREMENT PRIMARY KEY,
    code VARCHAR(255),
    args VARCHAR(32),
    db_type VARCHAR(255)
);

CREATE TABLE imp_key_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    key_code VARCHAR(255),
    key_name VARCHAR(255),
    key_status INT,
    metric_ids TEXT,
    user_ids TEXT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_key_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    metric_name VARCHAR(255),
    key_id INT,
    key_name VARCHAR(255),
    excute_ip VARCHAR(255),
    excute_id VARCHAR(255),
    excute_name VARCHAR(255),
    excute_time DATETIME,
    excute_status INT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_lineage_relationship (
    id VARCHAR(64) PRIMARY KEY,
    source_type INT,
    source_child_type INT,
    source_id VARCHAR(255),
    target_type INT,
    target_id VARCHAR(255),
    relationship_type INT,
    metadata JSON,
    target_name VARCHAR(255),
    source_name VARCHAR(255),
    lineage_metric_state INT
);

CREATE TABLE imp_metric (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id VARCHAR(255),
    metric_name VARCHAR(255),
    description TEXT,
    tenant_sid BIGINT,
    metric_state INT,
    is_delete VARCHAR(255),
    metric_type INT,
    metric_value DOUBLE,
    computed_time DATETIME,
    business_owner VARCHAR(255),
    technical_owner VARCHAR(255),
    metric_version VARCHAR(255),
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_approval_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    approval_id VARCHAR(255),
    publish_type INT,
    approval_type VARCHAR(255),
    approval_state INT,
    approval_comment TEXT,
    creator_id VARCHAR(255),
    creator_name VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    tenant_sid BIGINT
);

CREATE TABLE imp_metric_basic_definition (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_name VARCHAR(255),
    metric_code VARCHAR(255),
    business_owner VARCHAR(255),
    technical_owner VARCHAR(255),
    metric_description TEXT,
    metric_type INT,
    tenant_sid BIGINT,
    metric_id BIGINT,
    is_delete INT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Calculated values of metrics with dimensions, one row per dimension combination and calculation (no entity names it).
CREATE TABLE imp_metric_data_dimensions (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    metric_data DOUBLE,
    dimensions JSON,
    calculate_time DATETIME
);

CREATE TABLE imp_metric_data_measure (
    id INT AUTO_INCREMENT PRIMARY KEY,
    measure_type INT,
    identification INT,
    decimals INT,
    unit INT,
    thousand INT,
    default_measure INT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Calculated values of metrics without dimensions, one row per calculation (no entity names it).
CREATE TABLE imp_metric_data_nodimension (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    metric_data DOUBLE,
    calculate_time DATETIME
);

CREATE TABLE imp_metric_datasource (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    datasource_type VARCHAR(255),
    datasource_id BIGINT,
    tenant_sid BIGINT
);

CREATE TABLE imp_metric_definition (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    metric_type INT,
    metric_name VARCHAR(255),
    metric_code VARCHAR(255),
    business_owner VARCHAR(255),
    technical_owner VARCHAR(255),
    metric_description TEXT,
    source_id VARCHAR(255),
    source_type INT,
    computed_column TEXT,
    computed_type INT,
    computed_function TEXT,
    original_computed_function TEXT,
    fn_meta TEXT,
    derive_source BIGINT,
    derive_computed_type INT,
    time_granularity INT,
    computed_expression TEXT,
    original_computed_expression TEXT,
    edit_meta TEXT,
    incidence_relation TEXT,
    measure_id INT,
    dimensions TEXT,
    filtrates TEXT,
    time_dimension VARCHAR(255),
    tenant_sid BIGINT,
    is_delete INT,
    public_dimensions TEXT,
    excute_amount INT,
    visit_amount INT,
    time_dimension_granularity VARCHAR(255),
    hs_app_id BIGINT,
    computed_column_hs TEXT,
    dimensions_hs TEXT,
    time_dimension_hs TEXT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Which dimensions and attributes (imp_data_dimension_select_hs) a metric cites (no entity names it).
CREATE TABLE imp_metric_dimension (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    dimension_id INT,
    dimension_select_id INT,
    del_flag INT,
    updater_id VARCHAR(255),
    updater_name VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Which directory holds a metric (no entity names it).
CREATE TABLE imp_metric_directory (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    directory_id BIGINT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_dispatch (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    cron_formula VARCHAR(255),
    dispatch_type INT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_incidence_relation (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    parent_id BIGINT
);

CREATE TABLE imp_metric_info (
    metric_id BIGINT,
    metric_type INT,
    metric_name VARCHAR(255),
    metric_code VARCHAR(255),
    business_owner VARCHAR(255),
    technical_owner VARCHAR(255),
    metric_description TEXT,
    source_id VARCHAR(255),
    source_type INT,
    computed_column TEXT,
    computed_type INT,
    computed_function TEXT,
    original_computed_function TEXT,
    fn_meta TEXT,
    derive_source BIGINT,
    derive_computed_type INT,
    time_granularity INT,
    computed_expression TEXT,
    original_computed_expression TEXT,
    edit_meta TEXT,
    incidence_relation TEXT,
    measure_id INT,
    filtrate_list JSON,
    filtrates JSON,
    public_dimensions JSON,
    time_dimension VARCHAR(255),
    tenant_sid BIGINT,
    technical_owner_name VARCHAR(255),
    business_owner_name VARCHAR(255),
    metric_version VARCHAR(255),
    is_delete VARCHAR(255),
    directory_id INT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_log (
    id INT AUTO_INCREMENT PRIMARY KEY,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    creator_id VARCHAR(255),
    creator_name VARCHAR(255),
    operation_type INT,
    metric_id BIGINT,
    old_data TEXT,
    new_data TEXT,
    tenant_sid BIGINT
);

CREATE TABLE imp_metric_measure (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    measure_type INT,
    currency_type VARCHAR(255),
    metric_unit INT,
    decimal_point INT,
    delimiter INT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_publish (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    version_upgrade INT,
    version_update INT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_status (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    metric_state INT,
    is_accomplish INT,
    release_state INT,
    metric_approval_state INT,
    online_time DATETIME,
    approval_id VARCHAR(255),
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

-- Which tags a metric carries (no entity names it).
CREATE TABLE imp_metric_tag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    tag_id BIGINT,
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP
);

CREATE TABLE imp_metric_task (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    process_definition_id INT,
    schedule_id INT,
    calculate_task_id INT,
    calculate_times INT
);

CREATE TABLE imp_metric_task_result (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    metric_data TEXT,
    dimensions TEXT,
    calculate_time DATETIME
);

CREATE TABLE imp_metric_version (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    version_code VARCHAR(255),
    publisher VARCHAR(255),
    publisher_name VARCHAR(255),
    publish_time DATETIME,
    snapshot JSON,
    tenant_sid BIGINT
);

CREATE TABLE imp_model_datasource (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    model_id BIGINT,
    datasource_type VARCHAR(255),
    datasource_id BIGINT,
    tenant_sid BIGINT
);

CREATE TABLE imp_switch (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tenant_sid BIGINT,
    switch_status INT,
    data_source_type INT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_tables_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    tables_sql TEXT
);

CREATE TABLE imp_tag (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    tag_name VARCHAR(255),
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_task_info (
    id INT AUTO_INCREMENT PRIMARY KEY,
    metric_id BIGINT,
    task_id INT,
    task_source INT,
    dispatch_type INT,
    task_type INT,
    task_status INT,
    task_initiator VARCHAR(255),
    task_create_time DATETIME,
    latest_computed_time DATETIME,
    task_describe TEXT,
    tenant_sid BIGINT,
    creator_id VARCHAR(255),
    updater_id VARCHAR(255),
    create_time DATETIME DEFAULT CURRENT_TIMESTAMP,
    update_time DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP
);

CREATE TABLE imp_task_instance (
    id INT AUTO_INCREMENT PRIMARY KEY,
    task_id INT,
    metric_id BIGINT,
    instance_status INT,
    start_time DATETIME,
    end_time DATETIME,
    tenant_sid BIGINT
);
